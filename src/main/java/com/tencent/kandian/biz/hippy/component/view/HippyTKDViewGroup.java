package com.tencent.kandian.biz.hippy.component.view;

import android.content.Context;
import android.widget.FrameLayout;

/** The app's container view of Hippy pages ("View"). */
public class HippyTKDViewGroup extends FrameLayout {
    public HippyTKDViewGroup(Context context) {
        super(context);
    }
}
