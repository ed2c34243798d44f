package com.tencent.tavcam.base.protocol.listener;

/**
 * Told whether a tap-to-focus request succeeded.
 */
public interface CameraAutoFocusCallBack {
    void onAutoFocusCallback(boolean success);
}
