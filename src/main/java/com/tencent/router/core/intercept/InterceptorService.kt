package com.tencent.router.core.intercept

import com.tencent.router.core.IService
import com.tencent.router.core.RouteMeta

/**
 * Priorities are unique keys: a second interceptor with a used priority is logged and ignored, and
 * removal is by priority.
 */
interface InterceptorService : IService {
    /**
     * Do interceptions
     */
    fun doInterception(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback)

    /**
     * Add interceptor dynamic.
     *
     * @param priority The less number, the higher priority.
     */
    fun addInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor>)

    /**
     * Remove interceptor with priority.
     */
    fun removeInterceptor(priority: Int)
}
