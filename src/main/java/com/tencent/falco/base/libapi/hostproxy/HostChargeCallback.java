/*
 * Result of a host recharge: an error code and message, or the amount.
 */
package com.tencent.falco.base.libapi.hostproxy;

public interface HostChargeCallback {
    void onChargeError(int errCode, String errMsg);
    void onChargeOk(long amt);
}
