package com.tencent.tkd.topicsdk.framework

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel that slides up over [parentView] and slides away with its result, which goes to the
 * dismiss listener with the bundle it was shown with (or the one given on dismiss).
 */
open class BasePopupView<T>(private val parentView: ViewGroup, context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var dismissListener: ((T?, Bundle?) -> Unit)? = null
    protected var inputBundle: Bundle? = null
    private var dismissing = false

    init {
        isClickable = true
        isFocusableInTouchMode = true
    }

    fun setDismissListener(listener: (T?, Bundle?) -> Unit) {
        dismissListener = listener
    }

    open fun showWithAnimation(bundle: Bundle? = null) {
        inputBundle = bundle
        dismissing = false
        parentView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        requestFocus()
        translationY = parentView.height.toFloat()
        animate().translationY(0f).setDuration(ANIMATION_MS).start()
    }

    /** Slides away, then hands [result] (null for none) to the dismiss listener once. */
    fun dismissWithAnimation(result: T?, bundle: Bundle? = inputBundle) {
        if (dismissing) return
        dismissing = true
        animate().translationY(height.toFloat()).setDuration(ANIMATION_MS).withEndAction {
            parentView.removeView(this)
            dismissListener?.invoke(result, bundle)
        }.start()
    }

    companion object {
        private const val ANIMATION_MS = 200L
    }
}
