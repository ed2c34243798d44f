/*
 * Keeps a TextView's measured width fixed across text changes unless the weighted text length
 * changes, and adds an extra width from a styled attribute. setText clears the remembered width
 * when the length differs. The next onMeasure then stores the new measured width plus the extra.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.tencent.rijvideo.R

/**
 * 宽度只在文本长度(汉字算 2)变化时重新计算, 否则保持不变
 */
class WidthLessChangeTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    private var extraWidth = 0
    private var oldWidth = -1

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidthLessChangeTextView)
            typedArray?.apply {
                // Reads index 0 of the WidthLessChangeTextView styleable, defaulting to 0 pixels.
                extraWidth = getDimensionPixelSize(0, 0)
                recycle()
            }
        }
    }

    private fun getLength(text: CharSequence): Int {
        val lengthText = text.length
        var length = 0
        (0 until lengthText).forEach { index ->
            val iterator = text.subSequence(index, index + 1).toString()
            // Characters in the CJK unified ideograph range count 2 and all others count 1, so two
            // ideographs plus "ab" give 6.
            length += if (Regex("[\u4e00-\u9fa5]").matches(iterator)) 2 else 1
        }
        return length
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (oldWidth < 0) {
            if (measuredWidth <= 0) {
                return
            }
            // On the first measure that yields a positive width, the width plus extra is
            // remembered; a zero width is not stored, so the next pass tries again.
            oldWidth = measuredWidth + extraWidth
            setMeasuredDimension(oldWidth, measuredHeight)
        } else {
            if (measuredWidth <= 0) {
                return
            }
            if (measuredWidth != oldWidth) {
                // Later passes force the remembered width even if the current text would measure
                // wider or narrower.
                setMeasuredDimension(oldWidth, measuredHeight)
            }
        }
    }

    override fun setText(newText: CharSequence?, type: BufferType?) {
        newText?.let {
            // Only a change in weighted length resets the width, so swapping in text of the same
            // length keeps the old width.
            if (getLength(it) != getLength(this.text)) {
                oldWidth = -1
            }
        }
        super.setText(newText, type)
    }
}
