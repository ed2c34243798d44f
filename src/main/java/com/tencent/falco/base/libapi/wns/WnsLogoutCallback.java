/*
 * Ends a WNS logout with only a success flag.
 */
package com.tencent.falco.base.libapi.wns;

public interface WnsLogoutCallback {
    void onFinish(boolean success);
}
