/*
 * Holds one web view event's inputs; the mutable result starts null until something sets it.
 */
package com.tencent.kandian.biz.browser.plugin.data

class WebViewEventParam(val url: String, val type: Int, val extraInfo: Map<String, Any>? = null) {
    // 记录执行结果
    var result: Any? = null
}
