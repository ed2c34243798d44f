/*
 * Throttles callbacks: post runs the callback synchronously, under the lock, only when more than
 * timeMills have passed since the last run, and drops the others.
 */
package com.tencent.kandian.base.util

import android.os.SystemClock

class TriggerRunner (private val timeMills: Long) {
    private var lastRunTime = 0L
    @Synchronized
    fun post(callback: () -> Unit) {
        if (SystemClock.uptimeMillis() - lastRunTime > timeMills) {
            lastRunTime = SystemClock.uptimeMillis()
            callback.invoke()
        }
    }
}
