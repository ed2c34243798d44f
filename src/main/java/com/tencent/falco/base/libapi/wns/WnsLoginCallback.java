/*
 * Ends a WNS login with a success flag, a code and a message.
 */
package com.tencent.falco.base.libapi.wns;

public interface WnsLoginCallback {
    void onFinish(boolean success, int code, String msg);
}
