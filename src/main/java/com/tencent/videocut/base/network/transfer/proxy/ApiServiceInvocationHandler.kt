/*
 * Routes each call on a proxied service interface to an ApiMethod that is built once per method
 * signature and then reused from a concurrent cache. invoke turns null arguments into an empty
 * array. loadApiMethod checks the cache and otherwise asks generateApiMethod, which gives null
 * when a method fits neither call shape.
 */
package com.tencent.videocut.base.network.transfer.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentSkipListMap

class ApiServiceInvocationHandler : InvocationHandler {
    /**
     * Keyed by the full method signature, so each overload has its own ApiMethod.
     */
    private val methodCache = ConcurrentSkipListMap<String, ApiMethod<Any?>>()

    private fun doInvokeMethod(method: Method, args: Array<out Any>): Any? {
        val apiMethod = loadApiMethod(method) ?: return null
        return apiMethod.invoke(args)
    }

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
        return doInvokeMethod(method, args ?: emptyArray<Any>())
    }

    internal fun loadApiMethod(method: Method): ApiMethod<Any?>? {
        val key = method.toGenericString()
        methodCache[key]?.let {
            return it
        }
        val apiMethod = generateApiMethod(method)
        // Null results are not cached, so an unsupported method is examined again on every call
        // and returns null each time.
        if (apiMethod != null) {
            // cache && return
            methodCache[key] = apiMethod
        }
        return apiMethod
    }
}
