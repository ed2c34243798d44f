/*
 * Routes "jsbridge" scheme requests from a web page to a fixed list of child plugins. handleSchema
 * splits the url into slash segments and picks the new or old layout by segment count. Each layout
 * yields a serial number, a method name and positional string arguments. A callback then checks
 * the command right and either builds a WebViewPathParam for the children or reports a denial by
 * serial number. Children are created once in init, share the engine given to setupEngine, and are
 * asked in PLUGINS order; the first that accepts ends the search.
 */
package com.tencent.kandian.biz.browser.plugin.plugins

import com.tencent.kandian.biz.browser.plugin.BaseWebViewPathPlugin
import com.tencent.kandian.biz.browser.plugin.BaseWebViewSchemaPlugin
import com.tencent.kandian.biz.browser.plugin.WebViewPluginEngine
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.biz.browser.plugin.data.WebViewSchemaParam
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.DataWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.DeviceWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.EventWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.LiveWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.MediaWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.PublicAccountNewWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.PublicAccountWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.QApiWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.ReadInJoyWebviewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.ReportWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.SSOWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.jsbridge.UiWebViewPlugin
import com.tencent.kandian.log.QLog

import java.net.URLDecoder

class JsBridgeWebViewSchemaPlugin : BaseWebViewSchemaPlugin() {

    /**
     * Each class in PLUGINS is instantiated reflectively through its no-argument constructor, so
     * every listed class needs an accessible one or constructing this plugin throws.
     */
    init {
        PLUGINS.map { it.java.newInstance() }.forEach(plugins::add)
    }

    override fun handleSchema(param: WebViewSchemaParam): Boolean {

        if (param.schema != "jsbridge") {
            return false
        }

        val paths = "${param.url}/#".split("/")
        if (paths.size < VALID_PATH_LENGTH) {
            QLog.i(TAG, "#handleSchema: wrong jsbridge request, paths=$paths")
        } else {
            handleValidPath(param, paths)
        }
        // Returns true even for a malformed request, so any jsbridge url is reported as handled.
        return true
    }

    private fun handleValidPath(param: WebViewSchemaParam, paths: List<String>) {
        // Segments 0 and 1 are the scheme and the empty text between the two slashes, so index 2
        // is the object name in both layouts.
        val objectName = paths[2]
        // Permission is checked per call, against the url of the page that makes it (hasCmdRight).
        val callback: (sn: Long, method: String, args: List<String>) -> Unit = { sn, methodName, args ->
            QLog.i(TAG, "#handleValidPath: objectName=$objectName, sn=$sn, methodName=$methodName, args=$args")

            val cmdString = "$objectName.$methodName"
            if (hasCmdRight(param.url, param.schema, cmdString)) {
                processHaveRight(param, objectName, methodName, args, sn)
            } else {
                processDoNotHaveRight(sn)
            }
        }

        // 恰好 5 段时为新格式，否则按旧格式解析
        if (paths.size == VALID_PATH_LENGTH) {
            handleValidPathNew(paths, objectName, callback)
        } else {
            handleValidPathOld(paths, callback)
        }
    }

    private fun handleValidPathNew(paths: List<String>, objectName: String, function: (sn: Long, methodName: String, args: List<String>) -> Unit) {
        QLog.i(TAG, "#handleValidPathNew")
        // paths[3] 形如 method?args#sn
        val last = paths[3].split("#")
        // Without a "#" part the call still goes ahead with INVALID_SN; only a "#" part that fails
        // to parse drops the request.
        var sn = INVALID_SN
        if (last.size > 1) {
            sn = getSn(last[1])
            if (sn == INVALID_SN) {
                return
            }
        }

        // Only the text between the first and second "?" is used as arguments.
        val data = last[0].split("?")
        val methodName = data[0]
        val args = getArgsNew(data, objectName, methodName)
        function(sn, methodName, args)
    }

    /**
     * Commands whose argument values are passed on exactly as received, without URL decoding.
     */
    private val noDecodeArgsSet = setOf("gflive.addBarrageList")

    private fun getArgsNew(split: List<String>, objectName: String, methodName: String): List<String> {
        if (split.size <= 1) {
            QLog.i(TAG, "#getArgsNew: size=${split.size}, <1")
            return emptyList()
        }

        val args = split[1].split("&")
        if (args.isEmpty()) {
            QLog.i(TAG, "#getArgsNew: no args")
            return emptyList()
        }

        val cmd = "$objectName.$methodName"
        val enableDecode = !noDecodeArgsSet.contains(cmd)

        val result = mutableListOf<String>()
        // Keys are discarded and arguments are positional: an entry without "=" still takes its
        // slot as "", while mqq_tt is removed entirely. For example, "a=1&flag&mqq_tt=x&b=%20"
        // yields ["1", "", " "].
        args.map { kv ->
            val index = kv.indexOf('=')
            if (index == -1) {
                result += ""
                return@map
            }

            val key = kv.substring(0, index)
            if (KEY_MQQ_TT == key) {
                // 过滤掉 mqq_tt 参数
                return@map
            }
            val value = kv.substring(index + 1)

            if (enableDecode) {
                result += URLDecoder.decode(value)
            } else {
                result += value
            }
        }

        return result
    }

    private fun handleValidPathOld(paths: List<String>, function: (sn: Long, methodName: String, args: List<String>) -> Unit) {
        QLog.i(TAG, "#handleValidPathOld")
        // In the old layout segment 4 is the serial number and it is required; an unparsable one
        // drops the request after getSn reports it.
        val sn = getSn(paths[4])
        if (sn == INVALID_SN) {
            return
        }

        val methodName = paths[3]
        val args = getArgsOld(paths)
        function(sn, methodName, args)
    }

    private fun getArgsOld(paths: List<String>): List<String> {
        QLog.i(TAG, "#getArgsOld")
        return paths
            .drop(VALID_PATH_LENGTH)
            .dropLast(1)
            .map { URLDecoder.decode(it) }
    }

    private fun getSn(str: String): Long {
        // A literal "-1" parses to the same value as INVALID_SN, so it is rejected and reported
        // too.
        val sn = str.toLongOrNull() ?: INVALID_SN
        if (sn == INVALID_SN) {
            QLog.eWithReport(
                TAG,
                "#getSn: $str cannot convert to long",
                "com/tencent/kandian/biz/browser/plugin/plugins/JsBridgeWebViewSchemaPlugin",
                "getSn",
                "183"
            )
        }
        return sn
    }

    internal fun processDoNotHaveRight(sn: Long) {
        onPermissionDenied(sn)
    }

    internal fun processHaveRight(
        param: WebViewSchemaParam,
        objectName: String,
        methodName: String,
        args: List<String>,
        sn: Long,
    ): Boolean {
        val pathParam = WebViewPathParam(
            param.url,
            objectName,
            methodName,
            sn,
            args,
        )
        // The first child whose handlePath returns true takes the call; the callback in
        // handleValidPath ignores this result.
        plugins.forEach { plugin ->
            if (plugin.handlePath(pathParam)) {
                return true
            }
        }
        return false
    }

    override fun needCallJs4OpenApi(): Boolean {
        return false
    }

    override fun setupEngine(pluginEngine: WebViewPluginEngine) {
        // The base engine is set first, then passed to every child so they all share it.
        super.setupEngine(pluginEngine)
        plugins.forEach { it.setupEngine(pluginEngine) }
    }

    override fun handleEvent(param: WebViewEventParam): Boolean {
        plugins.forEach {
            if (it.handleEvent(param)) {
                return true
            }
        }
        return false
    }

    companion object {
        private const val TAG = "JsBridgeWebViewPlugin"

        /**
         * Minimum segment count for a request to be parsed; exactly this count selects the new
         * layout.
         */
        private const val VALID_PATH_LENGTH = 5

        /**
         * 无效 sn，利用 -1 减少了可空
         */
        private const val INVALID_SN: Long = -1

        private const val KEY_MQQ_TT = "mqq_tt"

        /**
         * The order here is the order in which children are created and then asked by
         * processHaveRight and handleEvent.
         */
        private val PLUGINS = listOf(
            UiWebViewPlugin::class,
            PublicAccountNewWebViewPlugin::class,
            MediaWebViewPlugin::class,
            EventWebViewPlugin::class,
            SSOWebViewPlugin::class,
            DeviceWebViewPlugin::class,
            DataWebViewPlugin::class,
            ReadInJoyWebviewPlugin::class,
            PublicAccountWebViewPlugin::class,
            ReportWebViewPlugin::class,
            QApiWebViewPlugin::class,
            LiveWebViewPlugin::class,
        )
    }
}
