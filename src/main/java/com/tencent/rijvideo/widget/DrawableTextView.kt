/*
 * A pressable text view that forces all four compound drawables to one fixed size, read from XML
 * attributes or set later through setDrawableBound.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.rijvideo.StyleableAttrs
import com.tencent.rijvideo.common.log.Logger

class DrawableTextView(context: Context, attributeSet: AttributeSet? = null): PressTextView(context, attributeSet) {

    companion object

    private var mDrawableWidth:Int = 0
    private var mDrawableHeight:Int = 0

    init {
        val arr = context.obtainStyledAttributes(attributeSet, StyleableAttrs.DrawableTextView)
        // Index 1 is read as the width and index 0 as the height; a missing attribute yields 0,
        // which makes setDrawableBound return without change.
        val w = arr.getDimensionPixelOffset(1, 0)
        val h = arr.getDimensionPixelOffset(0, 0)
        arr.recycle()
        setDrawableBound(w, h)
    }

    fun setDrawableBound(width:Int, height:Int) {
        // If either size is 0, the drawables keep their existing bounds.
        if (width == 0 || height == 0) {
            return
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug("DrawableTextView", "setDrawableBound width:$width height:$height")
        }
        mDrawableWidth = width
        mDrawableHeight = height
        
        val drawables = compoundDrawables
        drawables.forEach {
            it?.setBounds(0, 0, mDrawableWidth, mDrawableHeight)
        }
        // The drawables are set again so the view picks up the new bounds, since
        // setCompoundDrawables uses each drawable's bounds as given; drawables set after this call
        // are not resized.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
    }

}
