/*
 * Gives a fixed-width grid extra left offsets per column so items spread across listWidth,
 * computing the per-column step once in init.
 */
package com.tencent.kandian.biz.emotion.panel.util

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 因为无法对GridLayoutManager配置SpacingTipsOffset属性，
 * 故自己简单写一个，仅适用于固定宽gridTipsLayoutManager
 * 以使得有间隔并且能够完全平分
 * @param spanCount 列数
 * @param itemWidth 每个元素的宽度
 * @param listWidth 列表宽度
 */
class SpreadInsideDecoration(
    val spanCount: Int,
    val itemWidth: Int,
    val listWidth: Int
) : RecyclerView.ItemDecoration() {

    private var extraSpace = 0

    init {
        // With one column or fewer extraSpace stays 0, avoiding division by zero.
        if (spanCount > 1) {
            val residualWidth = listWidth - itemWidth * spanCount

            // Integer math, e.g. listWidth 700, itemWidth 90, spanCount 7: residual 70, 70/6=11
            // minus 70/7=10 gives 1.
            extraSpace = residualWidth / (spanCount - 1) - residualWidth / spanCount
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Column index from adapter position; a -1 position gives -1, so no offset.
        val position = parent.getChildAdapterPosition(view) % spanCount

        if (position > 0) {
            // Column 3 with extraSpace 1 gets left offset 3.
            outRect.left = extraSpace * position
        }
    }
}
