/*
 * Spreads fixed-width items evenly across each grid row by splitting every cell's spare width into
 * left and right offsets, and adds vertical spacing.
 */
package com.tencent.videocut.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView加载同样高度的item时。固定列数后，计算每一个item左右两侧的间距
 * */
class ColumnAndRowItemDecoration(private val verticalSpace: Int, private val columns: Int, private val itemWidth: Int) : RecyclerView.ItemDecoration() {

    /**
     * Recurses back to the row's first column. Each left offset is needSingleSpace minus the
     * previous item's right offset, so every gap between neighbours sums to needSingleSpace.
     */
    private fun getOutRectLeft(position: Int, diff: Int, needSingleSpace: Int): Int {
        return if (position % columns == 0) {
            needSingleSpace
        } else {
            needSingleSpace - (diff - getOutRectLeft(position - 1, diff, needSingleSpace))
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // RecyclerView总宽度
        val totalWidth = parent.width
        // 根据列数计算每个item左右间距之和
        val diff = totalWidth / columns - itemWidth
        // 需要的单个间隙
        val needSingleSpace = (parent.width - columns * itemWidth) / (columns + 1)
        // For example, width 1000, 3 columns and itemWidth 300 give diff 33 and needSingleSpace
        // 25. Columns 0, 1 and 2 then get left/right offsets of 25/8, 17/16 and 8/25.
        when {
            position % columns == 0 -> {
                outRect.left = needSingleSpace
                outRect.right = diff - needSingleSpace
            }
            (position + 1) % columns == 0 -> {
                outRect.right = needSingleSpace
                outRect.left = diff - needSingleSpace
            }
            else -> {
                outRect.left = getOutRectLeft(position, diff, needSingleSpace)
                outRect.right = diff - outRect.left
            }
        }
        // Only the first row gets a top offset, so the gap between rows comes from the bottom
        // offsets alone.
        if (position / columns == 0) {
            //第一行top需要设置距离
            outRect.top = verticalSpace
        }
        //所有bottom都需要设置
        outRect.bottom = verticalSpace

    }
}
