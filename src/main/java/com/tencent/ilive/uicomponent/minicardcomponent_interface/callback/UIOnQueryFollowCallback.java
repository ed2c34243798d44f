package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

/** Written from its implementations (MiniCardComponentImpl). */
public interface UIOnQueryFollowCallback {
    void onQueryFollowSuccess(boolean data);
    void onQueryFollowFail(String errMsg);
}
