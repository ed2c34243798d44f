package com.tencent.ilive.uicomponent.roomaudienceui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.utils.UIUtil;

/** Space between the items of a list, in dp: before each item but the first, along the given orientation (0 vertical, 1 horizontal). */
public class SpacesDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int orientation;

    public SpacesDecoration(Context context, int spaceDp, int orientation) {
        this.space = UIUtil.dp2px(context, spaceDp);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            return;
        }
        if (orientation == 1) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
