/*
 * Computes item offsets for a vertical grid of fixed-width items by spreading the width left over
 * after spanCount items across the gaps. It can include the outer edges or leave them out.
 * computeSpacing holds all of the arithmetic, and getItemOffsets only supplies the parent width,
 * the adapter position and the item count.
 */
package com.tencent.videocut.recylcerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

class VerticalGridSpacingItemDecoration(
    private val spanCount: Int,
    private val itemWidth: Int,
    private val horizontalIncludeEdge: Boolean = true,
    private val verticalIncludeEdge: Boolean = false,
    private val topSpacing: Int = 0,
    private val bottomSpacing: Int = 0
) :
    RecyclerView.ItemDecoration() {

    internal fun computeSpacing(
        outRect: Rect,
        parentWidth: Int,
        itemIndex: Int,
        itemCount: Int
    ) {

        // only for spans layout
        // 默认为 0 0 0 0
        outRect.set(0, 0, 0, 0)


        //1 如果列数小于1或者父布局的宽度不大于所有item占用的总宽度，那么该方法将不生效
        if (1 > spanCount || parentWidth <= itemWidth * spanCount) {
            // If the items fill or overflow the width, every offset stays zero.
            return
        }

        //2 计算子View不同的属性
        // 父布局的总宽度
        val parentTotalWidth = parentWidth.toFloat()
        //3 计算子View的位置
        //父布局除去子View宽度的剩余空间
        val spaceIncludeEdge = parentTotalWidth - itemWidth * spanCount

        // 每个item分到的宽度
        val eachItemWidth = parentTotalWidth / spanCount
        // 该view的索引
        val position = itemIndex

        //列的位置
        val column = position % spanCount
        // 是否为首行
        val isFirstRow = position < spanCount
        //最后一行首个item的位置
        val lastSpacePos = itemCount - if (spanCount == 1) 1 else itemCount % spanCount
        // 是否为最后一行
        val isLastRow = lastSpacePos <= position
        //4. 设置分割空间
        var insertSpace = 0f

        //4.1 包含左右边界时，剩余空间平均分配到各item之间及两侧
        if (horizontalIncludeEdge) {
            // Spare space is split into spanCount + 1 equal gaps. For width 400, item width 100
            // and 3 columns: spare 100, gap 25, each cell about 133. Left offsets come out as 25,
            // 17 and 9, and right offsets as 8, 16 and 24, so every gap is about 25.
            insertSpace = spaceIncludeEdge / (spanCount + 1)
            // 设置每个item的左右边距已填充该空间
            outRect.left = ((itemWidth + insertSpace) * (column + 1)).toInt() % eachItemWidth.toInt() - itemWidth
            outRect.right = (eachItemWidth - itemWidth - outRect.left).toInt()

        } else if (spanCount > 1) {
            // 假设不包含边界的左右两边，则只需要设置各控件之间的距离即可
            insertSpace = spaceIncludeEdge / (spanCount - 1)
            if (column == spanCount - 1) {
                //最后一列的position
                outRect.left = (eachItemWidth - itemWidth).roundToInt()
                outRect.right = 0
            } else {
                //position是从零开始的哟
                val spaceColumn = (column) * insertSpace / spanCount  //根据余出来的空间所占比例动态调整左右padding，使得每个item间隙一致
                outRect.left = spaceColumn.toInt()
                outRect.right = (eachItemWidth - itemWidth - spaceColumn).toInt()
            }
        }

        // 设置上下边界
        if (verticalIncludeEdge) {
            // 设置最顶部的边界
            outRect.top = if (isFirstRow) insertSpace.toInt() else 0
            // With vertical edges included, the row gap reuses the horizontal gap; if neither
            // horizontal branch ran, insertSpace is still 0.
            outRect.bottom = insertSpace.toInt()

        } else {
            outRect.top = if (isFirstRow) topSpacing else 0
            // 设置最后一行的底部边界
            outRect.bottom = if (isLastRow) bottomSpacing else insertSpace.toInt()
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // measuredWidth includes the parent's padding.
        val w = parent.measuredWidth
        computeSpacing(outRect, w, parent.getChildAdapterPosition(view), parent.adapter?.itemCount ?: 0)
    }
}
