package com.tencent.videocut.utils.anim

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

/**
 * The press animation of a button: it shrinks a little and springs back.
 */
object ButtonAnimUtils {
    private const val DURATION_MS = 200L
    private const val PRESSED_SCALE = 0.9f

    /**
     * A new animation of the view; the previous one is ended first so the view starts at its full size.
     */
    @JvmStatic
    fun getAnimator(view: View, previous: ObjectAnimator?): ObjectAnimator {
        previous?.takeIf { it.isRunning }?.end()
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, PRESSED_SCALE, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, PRESSED_SCALE, 1f)
        ).setDuration(DURATION_MS)
    }
}
