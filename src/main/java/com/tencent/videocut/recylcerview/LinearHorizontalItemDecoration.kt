/*
 * Adds horizontal spacing to a linear list: `start` before the first item, `end` after the last
 * item, and a gap of `center` between items, split in half on each side of every item.
 */
package com.tencent.videocut.recylcerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearHorizontalItemDecoration(
    private val start: Int,
    private val end: Int,
    private val center: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        // With a single item, position 0 matches first, so `end` is not applied.
        if (pos == 0) {
            outRect.left = start
            // Halving truncates, so an odd `center` of 5 leaves a gap of 4.
            outRect.right = center / 2
        } else if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.left = center / 2
            outRect.right = end
        } else {
            outRect.left = center / 2
            outRect.right = center / 2
        }
    }
}
