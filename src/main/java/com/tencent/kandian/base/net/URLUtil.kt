/*
 * Builds and reads URL query strings with android.net.Uri. It can append one parameter, rebuild a
 * query without one name, or collect all parameters into a map. Each method parses the given
 * string afresh and holds no state.
 */
package com.tencent.kandian.base.net

import android.net.Uri

object URLUtil {

    fun addParameter(url: String, name: String?, value: String?): String {
        if (name == null)
            return url
        if (value == null)
            return url
        // Uri.Builder percent-encodes both name and value, so a value of "a b" is appended as
        // a%20b.
        val uri = Uri.parse(url).buildUpon().appendQueryParameter(name, value).build()
        return uri.toString()
    }

    /**
     * 添加URL参数无编码
     */
    fun addParameterWithoutEncode(url: String, name: String, value: String) =
        addParameter(url, name, value)

    fun deleteParameter(url: String, name: String): String {
        val uri = Uri.parse(url)
        val originParameterNames = uri.queryParameterNames
        // The whole query is cleared and each remaining name is re-appended with its first value
        // only, so a name that repeats loses its later values.
        val builder = uri.buildUpon().apply { clearQuery() }
        val newParameterNames =
            originParameterNames.filter { originParam ->
                !originParam.equals(name)
            }
        newParameterNames.forEach { newParam ->
            builder.appendQueryParameter(newParam, uri.getQueryParameter(newParam) ?: "")
        }

        return builder.toString()
    }

    fun getArgumentsFromURL(url: String?): Map<String, String> {
        // Null or empty input returns an empty map without parsing.
        if (url.isNullOrEmpty()) {
            return emptyMap()
        }
        val parsedFreeFlowUrl = Uri.parse(url)
        val parameterNames = parsedFreeFlowUrl.queryParameterNames ?: return emptyMap()
        val parametersMap = mutableMapOf<String, String>()
        parameterNames.forEach {
            // When a name repeats, the last value wins, so ?a=1&a=2 maps a to 2.
            val selectionValue = parsedFreeFlowUrl.getQueryParameters(it)?.last() ?: return@forEach
            parametersMap[it] = selectionValue
        }
        return parametersMap
    }
}
