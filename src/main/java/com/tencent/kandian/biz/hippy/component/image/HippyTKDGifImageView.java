package com.tencent.kandian.biz.hippy.component.image;

import android.content.Context;

/** The app's GIF image view of Hippy pages ("TKDGifImageView"): an image view whose drawable may animate. */
public class HippyTKDGifImageView extends HippyTKDImageView {
    public HippyTKDGifImageView(Context context) {
        super(context);
    }
}
