@file:JvmName("ProcessKt")

package com.tencent.kandian.startup.ktx

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process

/**
 * The main process is named after the application's process attribute, or else its package.
 */
fun mainProcessName(context: Context): String {
    return context.applicationInfo?.processName ?: context.packageName
}

fun currentProcessName(context: Context): String {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    am?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName?.let { return it }
    return Application.getProcessName() ?: mainProcessName(context)
}
