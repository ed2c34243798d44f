/*
 * Builds native views for the Hippy custom-view hook, choosing a TKD view class from the component
 * name.
 */
package com.tencent.kandian.biz.hippy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.kandian.biz.hippy.component.image.HippyTKDGifImageView;
import com.tencent.kandian.biz.hippy.component.image.HippyTKDImageView;
import com.tencent.kandian.biz.hippy.component.listview.HippyTKDListView;
import com.tencent.kandian.biz.hippy.component.text.HippyTKDTextView;
import com.tencent.kandian.biz.hippy.component.view.HippyTKDViewGroup;
import com.tencent.mtt.hippy.common.HippyMap;
import com.tencent.mtt.hippy.uimanager.HippyCustomViewCreator;

public class TkdAdHippyViewCreator implements HippyCustomViewCreator {

    /**
     * Matches className exactly, case included; props is never read. Any name not listed returns
     * null.
     */
    @Override
    public View createCustomView(String className, Context context, HippyMap props) {
        if (TextUtils.equals("ListView", className)) {
            return new HippyTKDListView(context);
        } else if (TextUtils.equals("Text", className)) {
            return new HippyTKDTextView(context);
        } else if (TextUtils.equals("View", className)) {
            return new HippyTKDViewGroup(context);
        } else if (TextUtils.equals("Image", className)) {
            return new HippyTKDImageView(context);
        } else if (TextUtils.equals("TKDGifImageView", className)) {
            return new HippyTKDGifImageView(context);
        }

        return null;
    }
}
