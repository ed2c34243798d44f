/*
 * Result of requestLinkMicUserInfo: the room's signature and tiny id, or an error.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface RequestLinkMicSigCallback {
    void onSuccess(String sig, long tinyId);

    void onFail(int errorCode, String msg);
}
