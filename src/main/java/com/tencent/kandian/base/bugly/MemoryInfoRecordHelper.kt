/*
 * Builds a block of memory figures for a crash record, one "key=value" pair per line, each pair
 * preceded by a newline.
 */
package com.tencent.kandian.base.bugly

import android.app.ActivityManager
import android.content.Context
import android.os.Debug
import com.tencent.kandian.base.app.application

/**
 * The memory snapshot that goes with a crash record.
 */
object MemoryInfoRecordHelper {
    fun getMeminfoString(): String {
        val runtime = Runtime.getRuntime()
        val systemInfo = ActivityManager.MemoryInfo()
        (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(systemInfo)
        // Used heap is total minus free, in bytes; maxMemory is the ceiling the heap can grow to.
        return "\njavaHeapMax=" + runtime.maxMemory() +
                "\njavaHeapUsed=" + (runtime.totalMemory() - runtime.freeMemory()) +
                "\nnativeHeapAllocated=" + Debug.getNativeHeapAllocatedSize() +
                "\nsystemAvail=" + systemInfo.availMem +
                "\nsystemLowMemory=" + systemInfo.lowMemory
    }
}
