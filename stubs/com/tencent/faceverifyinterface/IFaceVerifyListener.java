package com.tencent.faceverifyinterface;

/** Stand-in for the face-verify SDK's result listener. */
public interface IFaceVerifyListener {
    void onFailed(String errCode, String errMsg);

    void onSucceed();
}
