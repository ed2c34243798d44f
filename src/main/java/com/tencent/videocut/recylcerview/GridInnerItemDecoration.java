/*
 * Supplies grid item offsets from the parent's spare width, the parent width minus itemWidth times
 * columns. Each item gets a left offset that grows with its column, and every item after the first
 * row gets a top gap equal to the spare width split over the columns - 1 gaps.
 */
package com.tencent.videocut.recylcerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridInnerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Item width in pixels and column count; both gap formulas divide by columns - 1, so the code
     * expects at least two columns.
     */
    private int itemWidth;
    private int columns;

    /**
     * @param itemWidth item 的宽度
     * @param columns   列数
     */
    public GridInnerItemDecoration(int itemWidth, int columns) {
        this.itemWidth = itemWidth;
        this.columns = columns;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        // 左右间隙：按所在列分配剩余宽度
        outRect.left = (int) ((double) ((parent.getWidth() - itemWidth * columns) / ((columns - 1) * columns)) * (itemPosition % columns));

        // 上下间隙：首行之外的行在顶部留出与列间距相同的间隙
        double eachRowMargin = (parent.getWidth() - itemWidth * columns) / (columns - 1);
        // With the same numbers, the row margin is 100 / 2 = 50, so positions 3 and above get a
        // top offset of 50 and the first row gets none.
        if (itemPosition >= columns) {
            outRect.top = (int) eachRowMargin;
        }
    }
}
