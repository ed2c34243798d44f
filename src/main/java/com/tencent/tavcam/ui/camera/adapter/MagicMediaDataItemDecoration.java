/*
 * Sets item spacing for a horizontal list using a divider size read from resources. Inner items
 * get the divider on both sides, the first item gets none on its left, and the last item gets none
 * on its right. With three items and a divider d, the offsets are 0/d, d/d and d/0, so each gap
 * between neighbours is 2d.
 */
package com.tencent.tavcam.ui.camera.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.ui.R;

public class MagicMediaDataItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int divider = App.getContext().getResources().getDimensionPixelSize(R.dimen.tavcam_d02);
        // A single item matches this branch first, so it gets 0 on the left and the divider on the
        // right.
        if (pos == 0) {
            outRect.left = 0;
            outRect.right = divider;
        } else if (pos == getItemCount(parent) - 1) {
            outRect.left = divider;
            outRect.right = 0;
        } else {
            outRect.left = divider;
            outRect.right = divider;
        }
    }

    /**
     * Returns -1 when no adapter is attached.
     */
    private int getItemCount(RecyclerView parent) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return -1;
        }
        return adapter.getItemCount();
    }
}
