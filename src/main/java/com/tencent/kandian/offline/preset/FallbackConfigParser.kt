/*
 * Scans the "data" array of a JSON document for the first entry whose client-version range
 * contains the current version. It then turns that entry's "fallback" array into PackageInfo
 * objects. Every failure path returns an empty list instead of throwing: a blank or "0" version, a
 * missing array, or malformed JSON. Callers treat the empty list as failure.
 */
package com.tencent.kandian.offline.preset

import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 包保底数据解析器
 */
object FallbackConfigParser {

    private const val TAG = "AK.OfflinePackage.FallbackConfigParser"

    private const val JSON_KEY_BID = "bid"
    private const val JSON_KEY_DATA = "data"
    private const val JSON_KEY_FALLBACK = "fallback"
    private const val JSON_KEY_MAX_CLIENT_VERSION = "maxClientVersion"
    private const val JSON_KEY_MIN_CLIENT_VERSION = "minClientVersion"
    private const val JSON_KEY_FALLBACK_VERSION = "fallbackVersion"

    /**
     * Non-object elements are skipped, and so are elements whose bid is absent or -1. The other
     * fields are filled by convertFromHttpResponse.
     */
    private fun parseJsonArrayToPackageList(fallbackJsArray: JSONArray): List<PackageInfo> {
        val packageList = mutableListOf<PackageInfo>()
        val len = fallbackJsArray.length()
        for (i in 0 until len) {
            val bidJsObj = fallbackJsArray.optJSONObject(i)
            if (bidJsObj == null) {
                OfflineLogger.e(TAG, "bidJsObj is null")
                continue
            }
            val bid = bidJsObj.optInt(JSON_KEY_BID, -1)
            if (bid != -1) {
                PackageInfo(bid).apply {
                    convertFromHttpResponse(bidJsObj)
                }.run {
                    packageList.add(this)
                }
            }
        }
        return packageList
    }

    /**
     * Splits versions on dots and treats missing segments as "0". Segments are compared as Longs
     * when both are numeric, and as strings otherwise. Examples: "8.5" < "8.10"; "1" equals "1.0";
     * "1.a" against "1.b" falls back to string order.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.trim().split(".")
        val pb = b.trim().split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val sa = pa.getOrElse(i) { "0" }
            val sb = pb.getOrElse(i) { "0" }
            val x = sa.toLongOrNull()
            val y = sb.toLongOrNull()
            val c = if (x != null && y != null) x.compareTo(y) else sa.compareTo(sb)
            if (c != 0) return c
        }
        return 0
    }

    fun getFallbackConfigByVersion(curVersion: String, json: String): List<PackageInfo> {
        try {
            // "0" is also what the interceptor passes when no config is attached.
            if (curVersion.isBlank() || curVersion == "0") {
                OfflineLogger.e(TAG, "curVersion is error =$curVersion")
                return emptyList()
            }
            val dataJsonArray = JSONObject(json).optJSONArray(JSON_KEY_DATA)
            if (dataJsonArray == null) {
                OfflineLogger.e(TAG, "data is null")
                return emptyList()
            }
            for (i in 0 until dataJsonArray.length()) {
                val fallbackJs = dataJsonArray.optJSONObject(i)
                if (fallbackJs == null) {
                    OfflineLogger.e(TAG, "fallback jsObj is null")
                    continue
                }
                val minVersion = fallbackJs.optString(JSON_KEY_MIN_CLIENT_VERSION, "0")
                val maxVersion = fallbackJs.optString(JSON_KEY_MAX_CLIENT_VERSION, Int.MAX_VALUE.toString())
                // fallbackVersion is only logged and plays no part in matching.
                val fallbackVersion = fallbackJs.optString(JSON_KEY_FALLBACK_VERSION, "0")
                // The first matching entry wins, so the order of the data array matters. Example:
                // curVersion "8.9.0" with min "8.5" and no max matches.
                if (compareVersion(curVersion, minVersion) >= 0 && (maxVersion == Int.MAX_VALUE.toString() || compareVersion(curVersion, maxVersion) <= 0)) {
                    val fallbackJsArray = fallbackJs.optJSONArray(JSON_KEY_FALLBACK)
                    // A matching entry with no fallback array stops the search, and later entries
                    // are never tried.
                    if (fallbackJsArray == null) {
                        OfflineLogger.e(TAG, "fallback jsArray is null")
                        return emptyList()
                    }
                    OfflineLogger.i(TAG, "find a matched version! --> curVersion=$curVersion, fallbackVersion=$fallbackVersion")
                    return parseJsonArrayToPackageList(fallbackJsArray)
                } else {
                    OfflineLogger.i(TAG, "version not match, pass! --> curVersion=$curVersion minVersion=$minVersion maxVersion=$maxVersion")
                }
            }
            OfflineLogger.e(TAG, "cannot find a matched version! --> curVersion=$curVersion")
            return emptyList()
        } catch (e: JSONException) {
            OfflineLogger.e(TAG, "parse json failed", e)
            return emptyList()
        }
    }
}
