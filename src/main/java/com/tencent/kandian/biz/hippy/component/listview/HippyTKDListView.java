package com.tencent.kandian.biz.hippy.component.listview;

import android.content.Context;

import com.tencent.mtt.hippy.views.list.HippyListView;

/** The app's list view of Hippy pages ("ListView"): the engine's list. */
public class HippyTKDListView extends HippyListView {
    public HippyTKDListView(Context context) {
        super(context);
    }
}
