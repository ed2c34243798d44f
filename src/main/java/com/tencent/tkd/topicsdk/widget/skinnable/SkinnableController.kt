/*
 * Sets a view's day or night background on each updateByTheme call. A stored drawable pair wins.
 * Otherwise, when both colours are non-zero, the passed drawable is filled with the mode's colour
 * and used. With neither, the background is left as it was.
 */
package com.tencent.tkd.topicsdk.widget.skinnable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * Gives a view the background of the theme: a day/night drawable pair when set, else its own
 * drawable filled with the day/night colour (when both are set).
 */
open class SkinnableController {
    protected var view: View? = null
    private var dayDrawable: Drawable? = null
    private var nightDrawable: Drawable? = null
    /**
     * 0 counts as unset; a single 0 in either colour turns the colour path off.
     */
    @ColorInt protected var dayDrawableColor = 0
    @ColorInt protected var nightDrawableColor = 0

    fun init(view: View) {
        this.view = view
    }

    fun setSkinnableDrawable(dayDrawable: Drawable, nightDrawable: Drawable) {
        this.dayDrawable = dayDrawable
        this.nightDrawable = nightDrawable
    }

    fun setSkinnableDrawableColor(@ColorInt dayDrawableColor: Int, @ColorInt nightDrawableColor: Int) {
        this.dayDrawableColor = dayDrawableColor
        this.nightDrawableColor = nightDrawableColor
    }

    open fun updateByTheme(view: View, innerDrawable: Drawable, isNightMode: Boolean) {
        // The pair is stored together by setSkinnableDrawable, so it is either complete or absent.
        val pair = if (isNightMode) nightDrawable else dayDrawable
        if (pair != null) {
            view.background = pair
        } else if (dayDrawableColor != 0 && nightDrawableColor != 0) {
            (innerDrawable as? GradientDrawable)?.setColor(if (isNightMode) nightDrawableColor else dayDrawableColor)
            // A non-GradientDrawable is still set as the background, just without the colour.
            view.background = innerDrawable
        }
    }
}
