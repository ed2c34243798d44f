package com.tencent.kandian.picloader.memory

import android.app.ActivityManager
import android.content.Context
import com.tencent.kandian.base.app.application

object MemoryManager {
    /**
     * The heap the system gives this process (its memory class), in bytes.
     */
    fun getAvailClassSize(): Long {
        val activityManager = application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return activityManager.memoryClass.toLong() * 1024 * 1024
    }
}
