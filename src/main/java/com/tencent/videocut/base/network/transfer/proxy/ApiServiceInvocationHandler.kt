package com.tencent.videocut.base.network.transfer.proxy

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentSkipListMap

class ApiServiceInvocationHandler : InvocationHandler {
    /**
     * Keyed by method name only, so overloads share whichever ApiMethod was built first.
     */
    private val methodCache = ConcurrentSkipListMap<String, ApiMethod<Any?>>()

    private fun doInvokeMethod(method: Method, args: Array<out Any>): Any? {
        val apiMethod = loadApiMethod(method) ?: return null
        return apiMethod.invoke(args)
    }

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any>): Any? {
        return doInvokeMethod(method, args)
    }

    /**
     * A null result is not cached, so an unsupported method is inspected again on every call. Two
     * threads may both generate, and the last write wins.
     */
    internal fun loadApiMethod(method: Method): ApiMethod<Any?>? {
        methodCache[method.name]?.let {
            return it
        }
        val apiMethod = generateApiMethod(method)
        if (apiMethod != null) {
            // cache && return
            methodCache[method.name] = apiMethod
        }
        return apiMethod
    }
}
