/*
 * Turns host events of types 1, 2, 20 and 21 into a qbrowserVisibilityChange event on the page's
 * document. handleEvent looks the type up in methodMap, and informJs injects the script. Every
 * other type is left alone.
 */
package com.tencent.kandian.biz.browser.plugin.plugins

import com.tencent.kandian.biz.browser.plugin.BaseWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.log.QLog

class CommonEventWebViewPlugin : BaseWebViewPlugin() {
    companion object {
        private const val TAG = "CommonEventWebViewPlugin"
    }

    private val methodMap: Map<Int, (WebViewEventParam) -> Boolean> = mapOf(
        1 to this::informJs,
        2 to this::informJs,
        20 to this::informJs,
        21 to this::informJs
    )

    override fun handleEvent(param: WebViewEventParam): Boolean {
        // Exceptions from the handler are logged and reported, and the event then counts as not
        // handled.
        return if (methodMap.containsKey(param.type)) {
            try {
                val method = methodMap[param.type]!!
                method.invoke(param)
            } catch (e: Exception) {
                QLog.eWithReport(TAG, e.message, e)
                false
            }
        } else {
            false
        }
    }

    private fun informJs(param: WebViewEventParam): Boolean {
        QLog.i(TAG, "#informJs: params=$param")
        // Types 2 and 20 mark the page hidden, while 1 and 21 mark it visible. The null branch is
        // reached only for types outside the map.
        val isHidden: Boolean? = when(param.type) {
            2 -> true
            20 -> true
            1 -> false
            21 -> false
            else -> null
        }
        if (isHidden != null) {
            // 向页面的document派发qbrowserVisibilityChange事件, 同步页面可见性
            val js = "~function(d,e){try{" +
                    "e=d.createEvent('Event');" +
                    "e.initEvent('qbrowserVisibilityChange');" +
                    "e.hidden=" + isHidden + ";" +
                    "d.dispatchEvent(e)" +
                    "}catch(err){}}(document);"
            callJs(js)
        }
        // Returns false even after sending the script, so handleEvent reports false for every
        // type.
        return false
    }

    override fun needCallJs4OpenApi() = false

}
