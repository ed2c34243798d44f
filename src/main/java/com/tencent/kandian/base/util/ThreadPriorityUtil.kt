package com.tencent.kandian.base.util

import android.os.Looper
import android.os.Process

/**
 * Raises the main (UI) thread's priority while a list scrolls and gives back the priority it had before.
 */
class ThreadPriorityUtil {
    private var savedPriority: Int? = null

    fun increaseUiThreadPriority() {
        if (Looper.myLooper() != Looper.getMainLooper() || savedPriority != null) return
        savedPriority = Process.getThreadPriority(Process.myTid())
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY)
    }

    fun resumeUiThreadPriority() {
        if (Looper.myLooper() != Looper.getMainLooper()) return
        savedPriority?.let { Process.setThreadPriority(it) }
        savedPriority = null
    }
}
