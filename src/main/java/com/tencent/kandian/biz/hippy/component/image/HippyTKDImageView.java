package com.tencent.kandian.biz.hippy.component.image;

import android.content.Context;
import android.widget.ImageView;

/** The app's image view of Hippy pages ("Image"). */
public class HippyTKDImageView extends ImageView {
    public HippyTKDImageView(Context context) {
        super(context);
    }
}
