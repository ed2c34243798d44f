/*
 * An accompany watch answer: data on success, or code, message and needFinish.
 */
package com.tencent.ilivesdk.accompanywatchserviceinterface;

public interface AccomWatchCallBack {
    void onError(boolean needFinish, int errorCode, String msg);
    void onSuccess(String data);
}
