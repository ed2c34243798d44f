package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

/** Written from its implementations (MiniCardComponentImpl). */
public interface UIOnFollowUserCallback {
    void onFollowUserFail(String errMsg);
    void onFollowUserSuccess();
}
