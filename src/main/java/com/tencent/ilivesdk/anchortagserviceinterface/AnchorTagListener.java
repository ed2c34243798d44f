/*
 * Receives whether the anchor's tags need initialising, or an error's code and message.
 */
package com.tencent.ilivesdk.anchortagserviceinterface;

public interface AnchorTagListener {
    void onError(int errCode, String errMsg);
    void onGetInitStatus(boolean needInit);
}
