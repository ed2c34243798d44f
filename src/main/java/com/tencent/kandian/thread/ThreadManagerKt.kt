/*
 * Wraps ThreadManagerV2: each pool helper runs the lambda on a pool picked by a fixed type code
 * and passes the listener and auto-recycle flag through unchanged, while the UI helpers post to
 * its UI handler.
 */
@file:JvmName("ThreadManagerKt")

package com.tencent.kandian.thread

import android.os.Looper
import com.tencent.mobileqq.app.ThreadExcutor
import com.tencent.mobileqq.app.ThreadManagerV2

fun dbThread(listener: ThreadExcutor.IThreadListener? = null, canAutoRecycled: Boolean = true, runnable: () -> Unit) {
    ThreadManagerV2.excute(runnable, 32, listener, canAutoRecycled)
}

fun fileThread(listener: ThreadExcutor.IThreadListener? = null, canAutoRecycled: Boolean = true, runnable: () -> Unit) {
    ThreadManagerV2.excute(runnable, 64, listener, canAutoRecycled)
}

fun networkThread(listener: ThreadExcutor.IThreadListener? = null, canAutoRecycled: Boolean = true, runnable: () -> Unit) {
    ThreadManagerV2.excute(runnable, 128, listener, canAutoRecycled)
}

fun normalThread(listener: ThreadExcutor.IThreadListener? = null, canAutoRecycled: Boolean = true, runnable: () -> Unit) {
    ThreadManagerV2.excute(runnable, 16, listener, canAutoRecycled)
}

fun uiThread(runnable: () -> Unit) {
    ThreadManagerV2.getUIHandlerV2().post(runnable)
}

/**
 * Runs inline when already on the main looper, so the block finishes before this call returns;
 * otherwise it is queued and runs later.
 */
fun uiThreadIfNeed(runnable: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runnable()
    } else {
        ThreadManagerV2.getUIHandlerV2().post(runnable)
    }
}

/**
 * Always posts, even from the main thread; the delay is in milliseconds, as postDelayed expects.
 */
fun uiThread(delay: Long, runnable: () -> Unit) {
    ThreadManagerV2.getUIHandlerV2().postDelayed(runnable, delay)
}
