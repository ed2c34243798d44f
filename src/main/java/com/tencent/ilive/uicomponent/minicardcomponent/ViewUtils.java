package com.tencent.ilive.uicomponent.minicardcomponent;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/** View helpers of the mini card. */
public class ViewUtils {
    /** Shows the text, or hides the view when there is none; a null view is left alone. */
    public static void safeSetTextWithVisibility(TextView view, String text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
