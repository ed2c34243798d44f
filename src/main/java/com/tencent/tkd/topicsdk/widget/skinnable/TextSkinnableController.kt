/*
 * Adds text colour and compound-drawable tint to the background theming, for a TextView. init
 * stores the view and both pairs, the first value of each for day and the second for night.
 * updateByTheme applies the background first, then the text colour and the tint.
 */
package com.tencent.tkd.topicsdk.widget.skinnable

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/** The theme of a text view: its text colour, and its background colour and drawables' tint. */
class TextSkinnableController : SkinnableController() {
    @ColorInt private var dayTextColor = 0
    @ColorInt private var nightTextColor = 0

    fun init(view: TextView, textColors: Pair<Int, Int>, drawableColors: Pair<Int, Int>) {
        init(view)
        setSkinnableTextColor(textColors.first, textColors.second)
        setSkinnableDrawableColor(drawableColors.first, drawableColors.second)
    }

    fun setSkinnableTextColor(@ColorInt dayTextColor: Int, @ColorInt nightTextColor: Int) {
        this.dayTextColor = dayTextColor
        this.nightTextColor = nightTextColor
    }

    override fun updateByTheme(view: View, innerDrawable: Drawable, isNightMode: Boolean) {
        super.updateByTheme(view, innerDrawable, isNightMode)
        // For a view that isn't a TextView, only the background changes.
        val textView = view as? TextView ?: return
        // As with the drawable colours, 0 counts as unset and both must be set.
        if (dayTextColor != 0 && nightTextColor != 0) {
            textView.setTextColor(if (isNightMode) nightTextColor else dayTextColor)
        }
        if (dayDrawableColor != 0 && nightDrawableColor != 0) {
            val color = if (isNightMode) nightDrawableColor else dayDrawableColor
            // Each non-null left, top, right and bottom drawable is tinted in place with the same
            // colour the background was filled with.
            textView.compoundDrawables.filterNotNull().forEach { DrawableShader.tintColor(it, color) }
        }
    }
}
