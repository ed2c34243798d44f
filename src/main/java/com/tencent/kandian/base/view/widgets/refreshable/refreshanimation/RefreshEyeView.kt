/*
 * An image view whose alpha follows the pull fraction, clamped to 0..1, so 1.4 gives full opacity
 * and -0.2 makes it invisible. startLoading makes it opaque and starts an endless rotation, and
 * stopLoading cancels it.
 */
package com.tencent.kandian.base.view.widgets.refreshable.refreshanimation

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView

/**
 * The pull-to-refresh "eye": it fills with the pull (the wave height, 0 to 1, as its opacity) and spins while
 * loading.
 */
class RefreshEyeView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var loading: Animation? = null

    fun setWaveHeightPercent(waveHeightPercent: Double) {
        alpha = waveHeightPercent.coerceIn(0.0, 1.0).toFloat()
    }

    fun startLoading() {
        alpha = 1f
        // While a spin is running, repeat calls only reset alpha and don't restart the animation.
        if (loading == null) {
            // Pivots at the view's centre (0.5 relative), one full turn every 800 ms.
            loading = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
                duration = 800L
                repeatCount = Animation.INFINITE
            }
            startAnimation(loading)
        }
    }

    fun stopLoading() {
        loading?.cancel()
        // Clearing the field lets the next startLoading build and start a new rotation. Alpha is
        // left unchanged.
        loading = null
    }
}
