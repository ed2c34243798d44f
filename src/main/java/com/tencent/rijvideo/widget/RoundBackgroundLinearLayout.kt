/*
 * Gives a PressLinearLayout a rounded, optionally bordered GradientDrawable background from its
 * XML attributes, and sets its press effect from the same attributes. Without an attribute set,
 * both are left as the superclass made them.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.tencent.rijvideo.StyleableAttrs

open class RoundBackgroundLinearLayout(
    context: Context,
    attrs: AttributeSet?
) : PressLinearLayout(context, attrs) {
    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, StyleableAttrs.RoundBackgroundLinearLayout)?.let {
                val borderColor = it.getColor(3, 0)
                val backgroundColor = it.getColor(1, 0)
                // The border width comes from getInt and is used by setStroke as plain pixels. The
                // corner radius comes from getDimension, which turns a value such as 4dp at
                // density 3 into 12f pixels. Missing colors default to 0.
                val borderWidth = it.getInt(4, -1)
                val cornerRadius = it.getDimension(2, 0f)
                val drawable = GradientDrawable().apply {
                    setColor(backgroundColor)
                    setCornerRadius(cornerRadius)
                    setStroke(borderWidth, borderColor)
                }
                // Runs once the superclass constructor is done, so it overrides any background set
                // earlier during construction.
                background = drawable
                setEnablePressEffect(it.getBoolean(0, false))
                it.recycle()
            }
        }
    }
}
