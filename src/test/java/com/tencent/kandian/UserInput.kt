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

/** A main-frame GET of [url] as a web view hands it to its client, from a user's gesture or not. */
fun mainFrameRequest(url: String, gesture: Boolean) = object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = gesture
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
}
