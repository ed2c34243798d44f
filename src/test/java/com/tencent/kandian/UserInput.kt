package com.tencent.kandian

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebResourceRequest
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** A finger's tap on [view] (down, then up), and the main looper run past the double-tap wait. */
fun tap(view: View) {
    val time = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 100L, TimeUnit.MILLISECONDS)
}

/**
 * Runs the main looper, where the app's and the SDKs' callbacks come, until [done] holds or [seconds] have passed; each
 * turn first lets the looper's clock run on [stepMs] (timers, polls, frames). Gives whether [done] held at the end.
 */
@JvmOverloads
fun idleUntil(stepMs: Long = 0, seconds: Long = 15, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done()) { // asked once a turn: a check may take what it looks for (a started activity)
        if (System.currentTimeMillis() >= end) return false
        ShadowLooper.idleMainLooper(stepMs, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    return true
}

/** A main-frame GET of [url] as a web view hands it to its client, from a user's gesture or not. */
fun mainFrameRequest(url: String, gesture: Boolean) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = gesture
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
