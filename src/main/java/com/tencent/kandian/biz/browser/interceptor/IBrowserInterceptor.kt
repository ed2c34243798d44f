/*
 * One step that decides whether a URL load is taken over; true means handled.
 */
package com.tencent.kandian.biz.browser.interceptor

interface IBrowserInterceptor {
    fun intercept(param: InterceptorParam): Boolean
}
