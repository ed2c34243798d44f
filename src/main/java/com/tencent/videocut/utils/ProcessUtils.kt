/*
 * Finds this process's name from its pid, with fallbacks when the system list doesn't have it.
 */
package com.tencent.videocut.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/**
 * The name of the process this code runs in.
 */
object ProcessUtils {

    @JvmStatic
    fun myProcessName(context: Context): String {
        val pid = Process.myPid()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // The running processes are searched for the one whose pid matches this process.
        am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.let { return it.processName }
        // When the process isn't found or the service is missing, the platform's name is used,
        // then the package name.
        return Application.getProcessName() ?: context.packageName
    }
}
