/*
 * Starts and stops a looping loading animation on a TavPAGView, using its visibility as the
 * running flag.
 */
package com.tencent.tav.publisher.music.extension

import android.animation.ValueAnimator
import android.view.View
import com.tencent.tav.publisher.music.constant.Constant.LOADING_PATH
import com.tencent.videocut.pag.TavPAGView

fun TavPAGView.applyMusicLoading() {
    // An already visible view is taken as playing, so repeated binds don't restart the animation.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    setAssetsPath(LOADING_PATH)
    setRepeatCount(ValueAnimator.INFINITE)
    play()
}

fun TavPAGView.stopMusicLoading() {
    // A view that is already gone has been stopped, so stop() is skipped.
    if (visibility == View.GONE) return
    visibility = View.GONE
    stop()
}
