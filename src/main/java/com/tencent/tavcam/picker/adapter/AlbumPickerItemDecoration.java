/*
 * Spaces a vertical album list by adding 12 dp above every item and another 12 dp below only the
 * last one, so items are 12 dp apart and the list ends with the same margin it starts with.
 */
package com.tencent.tavcam.picker.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class AlbumPickerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Converts dp to pixels with the display metrics and truncates the result; at density 2.0, 12
     * dp gives 24 px.
     */
    private int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.top = dp2px(view.getContext(), 12);
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = dp2px(view.getContext(), 12);
        }
    }
}
