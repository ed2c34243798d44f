/*
 * Contract for sending script or method calls with string arguments into page JavaScript.
 */
package com.tencent.kandian.biz.browser.inter

interface ICallJs {
    fun callJs(script: String)
    fun callJs(method: String, vararg args: String)
    fun callJs4OpenApi(sn: Long, retCode: Int, vararg data: String)
}
