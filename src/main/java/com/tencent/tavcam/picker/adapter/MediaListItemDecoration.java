/*
 * Computes grid offsets so that all columns of a fixed span count end up the same width, with gaps
 * between columns equal to the spacing. With hasEdge, the outer edges and the top of the first row
 * also get the full spacing.
 */
package com.tencent.tavcam.picker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MediaListItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mSpacing;
    private final boolean mHasEdge;

    public MediaListItemDecoration(int spanCount, int spacing) {
        this(spanCount, spacing, true);
    }

    public MediaListItemDecoration(int spanCount, int spacing, boolean hasEdge) {
        mSpanCount = spanCount;
        mSpacing = spacing;
        mHasEdge = hasEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;

        if (mHasEdge) {
            // With span 3 and spacing 12, the columns get left/right offsets of 12/4, 8/8 and
            // 4/12, so each cell loses 16 px and each inner gap is 4 + 8 = 12.
            outRect.left = mSpacing - column * mSpacing / mSpanCount;
            outRect.right = (column + 1) * mSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mSpacing;
            }
            outRect.bottom = mSpacing;
        } else {
            // With span 3 and spacing 12, the offsets are 0/8, 4/4 and 8/0, so the outer edges get
            // no spacing.
            outRect.left = column * mSpacing / mSpanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount;
            if (position >= mSpanCount) {
                outRect.top = mSpacing;
            }
        }
    }
}
