package com.tencent.router.core.intercept

import com.tencent.router.core.RouteMeta

/**
 * An implementation must call onContinue or onInterrupt, or the chain waits until timeout.
 */
interface IInterceptor {
    /**
     * The operation of this interceptor.
     *
     * @param routeMeta Pass into.
     * @param interceptorCallback You can call this interface to tell router.
     */
    fun process(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback)
}
