/*
 * Runs a block on the main thread: inline when the caller is already there, otherwise posted to a
 * main-looper Handler that is created on first use.
 */
package com.tencent.lifecycleeventbus

import android.os.Handler
import android.os.Looper

object ThreadManager {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val isMainThread get() = Looper.myLooper() == Looper.getMainLooper()

    fun runOnMainThread(block: () -> Unit) {
        if (isMainThread) {
            block()
        } else {
            mainHandler.post {
                block()
            }
        }
    }
}
