/*
 * Decides whether a component may run in a given process: an empty list allows only the main
 * process, and a "*" entry allows any process.
 */
@file:JvmName("ComponentInfoKt")

package com.tencent.kandian.startup.ktx

import android.content.Context
import com.tencent.kandian.startup.annotation.model.ComponentInfo

fun ComponentInfo.isSupportProcess(context: Context, process: String): Boolean {
    return if (supportProcess.isEmpty()) {
        mainProcessName(context) == process
    } else if (supportProcess.contains("*")) {
        true
    } else {
        supportProcess.contains(process)
    }
}
