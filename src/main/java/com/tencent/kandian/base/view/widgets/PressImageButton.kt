/*
 * An image button that starts a PressView effect on touch down and ends it on up or cancel. Two
 * boolean XML attributes choose the dark-background and scale variants. The effect runs only while
 * the button is enabled and enablePressEffect is true. Every event still passes through the base
 * touch handling, so clicks keep working.
 */
package com.tencent.kandian.base.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import com.tencent.kandian.R

open class PressImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    var enablePressEffect = true

    private var mIsDarkBg = false
    private var mIsScale = false

    init {
        if (attrs != null) {
            val arr = context.obtainStyledAttributes(attrs, R.styleable.PressImageButton)
            // Both flags are read by styleable position and default to false, and they stay false
            // when the button is built without attrs.
            mIsDarkBg = arr.getBoolean(1, false)
            mIsScale = arr.getBoolean(2, false)
            arr.recycle()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN ->
                if (this.isEnabled && enablePressEffect) {
                    PressView.touchDown(this, mIsDarkBg, mIsScale)
                    super.onTouchEvent(event)  //加这个上面的down事件不能继续
                    return true
                }
            // These cases do not return early; they fall through to the base handler below. If
            // enablePressEffect is switched off mid-gesture, touchUp is skipped here.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                if (this.isEnabled && enablePressEffect) {
                    PressView.touchUp(this, mIsDarkBg, mIsScale)
                }
        }
        return super.onTouchEvent(event)
    }

    public override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // Stops any running view animation whenever visibility changes, before the base handling.
        clearAnimation()
        super.onVisibilityChanged(changedView, visibility)
    }

}
