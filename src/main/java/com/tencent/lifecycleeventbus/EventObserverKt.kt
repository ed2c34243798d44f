/*
 * Delivers one event to an observer, either inline on the calling thread or through the main
 * thread, depending on the thread mode.
 */
@file:JvmName("EventObserverKt")

package com.tencent.lifecycleeventbus

internal fun <T : Any> EventObserver<T>.dispatchEvent(event: Any, threadMode: ThreadMode) {
    if (event == null) {
        return
    }
    if (threadMode == ThreadMode.MAIN) {
        ThreadManager.runOnMainThread {
            onEvent(event as T)
        }
    } else {
        onEvent(event as T)
    }
}
