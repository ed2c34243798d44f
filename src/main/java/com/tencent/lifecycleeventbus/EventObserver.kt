/*
 * Single-method callback for bus events; `in T` lets an observer of a broader type accept narrower
 * events.
 */
package com.tencent.lifecycleeventbus

fun interface EventObserver<in T> {

    fun onEvent(event: T)
}
