package com.tencent.ilive.focuscomponent_interface;

import android.graphics.Rect;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its caller (FocusModule): tap-to-focus over the anchor's camera preview. */
public interface FocusComponent extends UIOuter {
    void setEnableFocus(boolean enable);

    void setOnRequestFocusListener(OnRequestFocusListener listener);

    interface OnRequestFocusListener {
        void onRequestFocus(Rect focusRect);
    }
}
