/*
 * Handles web page requests in the log namespace: the method "writelog" writes a URL-decoded
 * message to Logger at a level taken from the request arguments. Any other method is reported as
 * unhandled by returning false.
 */
package com.tencent.rijvideo.biz.webview.plugin

import com.tencent.rijvideo.BuildConfig
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.webview.WebViewFragment
import com.tencent.rijvideo.common.webview.WebViewPlugin

import java.net.URLDecoder
import java.util.HashMap

class WebViewLogPlugin(fragment: WebViewFragment) : WebViewPlugin(fragment){

    companion object {
        const val TAG = "WebViewLog"
        const val namespace = "log"
    }

    /**
     * Returns false so the caller treats the request as not handled. The toast naming the method
     * only appears when BuildConfig.IS_PUBLIC_VERSION is false.
     */
    private fun handleDefault(method: String): Boolean{
        Logger.d(TAG, "This method is not implemented")
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            mFragment?.getBaseActivity()?.toast("未实现的接口：${method}")
        }
        return false;
    }

    private fun handleWriteLog(map: HashMap<String, String>): Boolean{
        val level = map["level"]
        val log = map["log"]

        if (level == null || log == null) {
            Logger.d(TAG, "logLevel or logContent is null, logLevel = $level, logContent = $log")
            return false
        } else {
            val logContent = URLDecoder.decode(log)
            // Level "1" logs at debug, "3" at info, "4" at warn, and "2" or "5" at error. Any
            // other value, such as "6", logs nothing, yet the method still returns true.
            when(level) {
                "1" -> Logger.d(TAG, logContent)
                "3" -> Logger.i(TAG, logContent)
                "4" -> Logger.w(TAG, logContent)
                "2", "5" -> Logger.e(TAG, logContent)
            }
        return true
        }
    }


    override fun handleJsRequest(url: String, namespace: String, method: String, argMap: HashMap<String, String>): Boolean {
        Logger.i(TAG, "url = $url, namespace = $namespace, method = $method")
        return when(method) {
            "writelog" -> handleWriteLog(argMap)
            else -> handleDefault(method)
    }


}
}
