/*
 * Hands out one Handler on the sub-thread looper, created on first request and reused afterwards.
 */
package com.tencent.kandian.thread

import android.os.Handler
import com.tencent.mobileqq.app.ThreadManagerV2

object ThreadManager {

    private val subHandler by lazy { Handler(ThreadManagerV2.getSubThreadLooper()) }

    @JvmStatic
    fun getSubThreadHandler(): Handler {
        return subHandler
    }
}
