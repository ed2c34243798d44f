/*
 * Receives the finished live's data, or a failure's code and message.
 */
package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

public interface FinishDataCallBack {
    void onCallback(FinishInfoRsp resp);
    void onFailed(int code, String msg);
}
