package com.tencent.mtt.hippy.views.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the Hippy page engine's list view: a vertical RecyclerView that a page fills. */
public class HippyListView extends RecyclerView {
    public HippyListView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
