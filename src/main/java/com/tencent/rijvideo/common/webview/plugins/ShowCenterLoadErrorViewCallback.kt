/*
 * Sends the page a success result whose "result" field is a nested object with operationType 2,
 * but only when a non-empty callbackId was supplied.
 */
package com.tencent.rijvideo.common.webview.plugins

import org.json.JSONObject

/**
 * 封装对WebView的加载的处理
 */
class ShowCenterLoadErrorViewCallback(private val outer: ShowCenterLoadErrorView,
                                      private val callbackId: String?) : () -> Unit {

    override fun invoke() {
        outer.plugin.let {
            val result = it.getCallbackResult(0, "")
            val data = JSONObject().apply { put("operationType", 2) }
            result.put("result", data)
            if (callbackId?.isNotEmpty() == true) {
                it.mFragment?.invokeCallback(callbackId, result.toString())
            }
        }
    }

}
