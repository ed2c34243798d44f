/*
 * Remembers the slot view from onCreate and turns popularity on or off by enabling or disabling
 * that view.
 */
package com.tencent.ilive.popularitycomponent;

import android.view.View;

import com.tencent.ilive.popularitycomponent_interface.PopularityComponent;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's popularity count, on the slot view its module gives.
 */
public class PopularityComponentImpl extends UIBaseComponent implements PopularityComponent {
    private View rootView;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        this.rootView = rootView;
    }

    @Override
    public void setPopularityEnable(boolean enable) {
        // Before onCreate the view is null, so the call is ignored and not remembered.
        if (rootView != null) {
            rootView.setEnabled(enable);
        }
    }
}
