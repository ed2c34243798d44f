/*
 * Gives short haptic feedback on a view, using one of two feedback strengths.
 */
package com.tencent.videocut.utils

import android.view.HapticFeedbackConstants
import android.view.View

/**
 * Short haptic feedback on a view.
 */
object VibrateUtils {

    @JvmStatic
    fun performHapticFeedback(view: View) {
        // Gives the long-press feedback.
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }

    @JvmStatic
    fun performHapticFeedbackByTick(view: View) {
        // Gives the lighter clock-tick feedback.
        view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
