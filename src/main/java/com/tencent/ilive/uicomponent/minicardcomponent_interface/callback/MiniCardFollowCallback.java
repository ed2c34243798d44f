package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

/** Outcome of a follow or unfollow made from the mini card. */
public interface MiniCardFollowCallback {
    void onSuccess(long uid, boolean isFollow);

    void onFail();
}
