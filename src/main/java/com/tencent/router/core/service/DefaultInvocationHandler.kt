/*
 * Backs fallback service proxies: every call on the proxied interface returns the invoked method's
 * defaultReturn value, ignoring the arguments, and a null method yields null, so no implementation
 * is ever reached.
 */
package com.tencent.router.core.service

import com.tencent.router.core.IService
import com.tencent.router.core.tools.defaultReturn
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * @param clazz 调用的service类
 */
class DefaultInvocationHandler(private val clazz: Class<out IService>) : InvocationHandler {
    /**
     * @param method 调用类的方法
     */
    private fun invokeProxy(method: Method): Any? {
        return method.defaultReturn
    }

    @Throws(Throwable::class)
    override fun invoke(proxy: Any?, method: Method?, args: Array<Any>?): Any? =
        if (method == null) null else invokeProxy(method)
}
