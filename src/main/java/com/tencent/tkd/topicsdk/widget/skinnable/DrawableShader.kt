/*
 * Tints drawables one solid colour with SRC_IN: opaque pixels take the colour while transparent
 * ones stay clear.
 */
package com.tencent.tkd.topicsdk.widget.skinnable

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt

object DrawableShader {
    fun tintColor(view: ImageView, @ColorInt color: Int) {
        view.drawable?.let { view.setImageDrawable(tintColor(it, color)) }
    }

    /**
     * mutate keeps the filter off other drawables sharing the same state.
     */
    fun tintColor(drawable: Drawable, @ColorInt color: Int): Drawable =
        drawable.mutate().apply { setColorFilter(color, PorterDuff.Mode.SRC_IN) }
}
