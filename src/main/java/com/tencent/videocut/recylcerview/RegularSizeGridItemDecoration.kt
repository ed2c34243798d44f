/*
 * Spaces grid items by giving each one half of `horizontal` on both sides, so inner gaps are the
 * full value and outer edges get half. Every item gets `vertical` below it, and only the first row
 * gets it above.
 */
package com.tencent.videocut.recylcerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RegularSizeGridItemDecoration(
    private val horizontal: Int,
    private val vertical: Int,
    private val needTopSpace: Boolean = true,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontal / 2
        // The first spanCount adapter positions are treated as the first row.
        outRect.top = if (needTopSpace && parent.getChildAdapterPosition(view) < spanCount) vertical else 0
        outRect.bottom = vertical
        outRect.right = horizontal / 2
    }
}
