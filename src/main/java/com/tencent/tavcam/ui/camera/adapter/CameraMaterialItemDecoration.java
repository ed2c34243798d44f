/*
 * Gives every item in a RecyclerView the same spacing: the horizontal gap is split evenly between
 * the left and right sides, and the vertical gap goes entirely above the item.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CameraMaterialItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;

    /**
     * @param horizontal 横向间隔(左、右的总和）
     * @param vertical   竖间间隔（顶部间隔）
     */
    public CameraMaterialItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving, e.g. horizontal 20 gives 10 per side, while horizontal 5 gives 2 per
        // side and loses one pixel; the bottom offset is never set.
        outRect.left = horizontal / 2;
        outRect.top = vertical;
        outRect.right = horizontal / 2;
    }
}
