package com.tencent.videocut.recylcerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The same gap after every item but the last: spaceHorizontal to its right, spaceVertical below it (pixels).
 */
class SimpleLinearItemDecoration(
    private val spaceHorizontal: Int,
    private val spaceVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(0, 0, if (isLast) 0 else spaceHorizontal, if (isLast) 0 else spaceVertical)
    }
}
