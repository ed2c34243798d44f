package com.tencent.ilive.sharecomponent_interface;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.uicomponent.UIOuter;

/** The room's share button and its channel dialog. Written from its callers (ShareBuilder, the share modules). */
public interface ShareComponent extends UIOuter {
    void init(ShareAdapter adapter);

    void setVisibility(int visibility);

    /** A disabled button ignores taps, as while the screen is locked. */
    void setShareEnable(boolean enable);

    void showDialog(FragmentActivity activity);
}
