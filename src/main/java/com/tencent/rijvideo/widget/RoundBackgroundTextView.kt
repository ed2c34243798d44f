/*
 * Builds a GradientDrawable background for a press-aware text view from styled attributes: fill
 * color, corner radius and stroke, plus the inherited press-effect switch. Attributes are read by
 * index into StyleableAttrs.RoundBackgroundTextView, so the indices must follow that array's
 * order; with no attrs the background is left as it was.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.tencent.rijvideo.StyleableAttrs

open class RoundBackgroundTextView(context: Context, attrs: AttributeSet?) : PressTextView(context, attrs) {

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundBackgroundTextView)
            a?.apply {
                val bgColor = getColor(1, Color.TRANSPARENT)
                val borderColor = getColor(3, Color.TRANSPARENT)
                val borderWidth = getInt(4,
                        -1)
                val radius = getDimension(2, 0f)

                val gd = GradientDrawable()
                gd.setColor(bgColor)
                gd.cornerRadius = radius
                gd.setStroke(borderWidth, borderColor)
                background = gd

                val enablePress = getBoolean(0, false)
                enablePressEffect = enablePress
                recycle()
            }
        }
    }
}
