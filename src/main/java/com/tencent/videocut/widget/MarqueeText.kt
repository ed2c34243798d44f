/*
 * A single-line text view that scrolls as a marquee without taking focus. The marquee runs only
 * while the view is selected, so selection is set on creation and on attach, and cleared on
 * detach.
 */
package com.tencent.videocut.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(
    context,
    attrs,
    defStyle
) {

    init {
        // -1 repeats the marquee without limit.
        marqueeRepeatLimit = -1
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isFocusable = false
        isSelected = true
        setHorizontallyScrolling(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isSelected = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isSelected = false
    }
}
