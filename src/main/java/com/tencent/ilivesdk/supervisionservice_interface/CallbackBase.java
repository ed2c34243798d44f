package com.tencent.ilivesdk.supervisionservice_interface;

/**
 * What every supervision callback hears on failure: a timeout or the backend's code and message.
 */
public interface CallbackBase {
    void onFail(boolean isTimeout, int errCode, String errMsg);
}
