/*
 * Reserves a strip below each list item and draws the divider into it across the list's padded
 * width. Both methods use the same height, so the drawing fills exactly the reserved space. With
 * no context or drawable, nothing is reserved or drawn.
 */
package com.tencent.kandian.push.activity

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the given drawable under each item of a list, at the drawable's own height.
 */
class DividerItemDecoration(context: Context?, drawableRes: Int) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = context?.let { ContextCompat.getDrawable(it, drawableRes) }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        // A drawable with no intrinsic height (-1) still gets 1 pixel.
        val height = drawable.intrinsicHeight.coerceAtLeast(1)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val top = child.bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + height)
            drawable.draw(canvas)
        }
    }

    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, divider?.intrinsicHeight?.coerceAtLeast(1) ?: 0)
    }
}
