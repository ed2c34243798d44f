/*
 * A FrameLayout that notifies a registered listener once, the first time it draws itself.
 */
package com.tencent.kandian.base.view.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout

class CommonLoadingView : FrameLayout {

    private var mListener: OnFirstDrawListener? = null
    private var mFirstDraw = true

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * The first-draw flag is cleared even when no listener is set, so a listener registered after
     * the first draw is never called.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mFirstDraw) {
            mFirstDraw = false
            mListener?.onFirstDraw()
        }
    }

    fun setOnFirstDrawListener(listener: OnFirstDrawListener) {
        this.mListener = listener
    }

}
