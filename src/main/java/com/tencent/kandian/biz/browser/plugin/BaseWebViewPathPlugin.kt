/*
 * Routes a web page call to a plugin method. handlePath accepts only package names listed by
 * getInterestedPath. It then looks up the call's method name in the map from getMethodMap and runs
 * the matching function with the call's parameters. It answers false when nothing matched or the
 * function threw.
 */
package com.tencent.kandian.biz.browser.plugin

import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.log.QLog

abstract class BaseWebViewPathPlugin : BaseWebViewPlugin() {
    companion object {
        private const val TAG = "BaseWebViewPathPlugin"
    }

    /** 感兴趣的路由Path */
    abstract fun getInterestedPath(): List<String>

    /** 处理方法队列 */
    abstract fun getMethodMap(): Map<String, Function<Boolean>>

    /** 方法缓存 */
    private var cachedMethodMap: Map<String, Function<Boolean>>? = null

    /** 处理指定方法的路由 */
    private fun invokeMethod(params: WebViewPathParam): Boolean {
        // The map is built on the first lookup and then reused, so getMethodMap runs once per
        // plugin instance.
        if (cachedMethodMap == null) {
            cachedMethodMap = getMethodMap()
        }
        val method = cachedMethodMap!![params.method]
        if (method != null) {
            try {
                // Each entry is a reference to a method that takes the path parameters.
                @Suppress("UNCHECKED_CAST")
                return (method as (WebViewPathParam) -> Boolean).invoke(params)
            } catch (e: Exception) {
                QLog.e(TAG, e)
            }
        }
        return false
    }

    /** 处理路由 */
    fun handlePath(param: WebViewPathParam): Boolean =
        param.pkgName in getInterestedPath() && invokeMethod(param)

}
