package com.tencent.kandian.biz.playfeeds

import android.app.Activity
import android.view.View

/** Full-screen helpers of the video players (Viola's video component). */
object VideoFeedsHelper {
    private const val AXIS_CONTAIN = 0
    private const val AXIS_COVER = 2

    /**
     * How the player fits a video of [width] x [height] on this screen: a video of the screen's
     * orientation fills it (cover, 2), any other is shown whole (contain, 0).
     */
    @JvmStatic
    fun computeXYaxisForViola(activity: Activity, width: Int, height: Int): Int {
        if (width <= 0 || height <= 0) return AXIS_CONTAIN
        val metrics = activity.resources.displayMetrics
        val screenPortrait = metrics.heightPixels >= metrics.widthPixels
        return if ((height >= width) == screenPortrait) AXIS_COVER else AXIS_CONTAIN
    }

    /** Hides the navigation bar until the user touches the screen. */
    @JvmStatic
    fun hideNavigationBar(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    /** Hides the navigation and status bars in immersive mode: a swipe shows them for a while. */
    @JvmStatic
    fun hideBottomUIMenuImmersived(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}
