package com.tencent.kandian.biz.hippy.component.text;

import android.content.Context;
import android.widget.TextView;

/** The app's text view of Hippy pages ("Text"). */
public class HippyTKDTextView extends TextView {
    public HippyTKDTextView(Context context) {
        super(context);
    }
}
