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
    abstract val methodMap: Map<String, (WebViewPathParam) -> Boolean>

    /** 方法缓存 */
    private var cachedMethodMap: Map<String, ((WebViewPathParam) -> Boolean)>? = null

    /** 处理指定方法的路由 */
    private fun invokeMethod(params: WebViewPathParam): Boolean {
        if (cachedMethodMap == null) {
            cachedMethodMap = methodMap
        }
        val method = cachedMethodMap!![params.method]
        if (method != null) {
            try {
                return method.invoke(params)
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
