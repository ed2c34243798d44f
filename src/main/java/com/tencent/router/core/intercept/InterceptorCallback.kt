package com.tencent.router.core.intercept

import com.tencent.router.core.RouteMeta

/**
 * The RouteMeta passed to onContinue is the one handed to the next interceptor.
 */
interface InterceptorCallback {
    /**
     * Continue process
     *
     * @param routeMeta route meta
     */
    fun onContinue(routeMeta: RouteMeta)

    /**
     * Interrupt process, pipeline will be destroy when this method called.
     *
     * @param reason Reason of interrupt.
     */
    fun onInterrupt(reason: String)
}
