package com.tencent.ilivesdk.webcomponent.dialog;

import android.os.Bundle;
import android.view.Gravity;

import com.tencent.falco.utils.UIUtil;

/**
 * The half-size web dialog of a landscape room: at the right side, 375dp wide (or the "width" given),
 * the screen's full height.
 */
public class LandscapeHalfWebDialog extends HalfSizeWebviewDialog {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGravity = Gravity.END;
        if (getArguments() == null || !getArguments().containsKey("width")) {
            mWidth = UIUtil.dp2px(getContext(), 375f);
        }
    }
}
