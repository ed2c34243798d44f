/*
 * Holds interceptor priorities, each offset from a private base of zero.
 */
package com.tencent.videocut.base.core

object InterceptorPriority {
    private const val TOP_PRIORITY = 0
    const val CHECK_LOGIN_PRIORITY = TOP_PRIORITY + 1
}
