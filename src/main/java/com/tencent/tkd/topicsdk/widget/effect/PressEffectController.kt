package com.tencent.tkd.topicsdk.widget.effect

import android.view.MotionEvent
import android.view.View

/** Dims a view while a finger is down on it, when enabled. */
class PressEffectController {
    private var enabled = false
    private var effect = PressEffect.DEFAULT

    fun setEnablePressEffect(enable: Boolean) {
        enabled = enable
    }

    /** Takes the attribute's ordinal; an unknown one keeps the default. */
    fun updatePressEffect(ordinal: Int) {
        effect = PressEffect.values().getOrElse(ordinal) { PressEffect.DEFAULT }
    }

    /** True for the down event it handled, so the up event comes here too. */
    fun onTouchEvent(view: View, event: MotionEvent): Boolean {
        if (!enabled) return false
        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = effect.pressedAlpha
                true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
                false
            }
            else -> false
        }
    }
}
