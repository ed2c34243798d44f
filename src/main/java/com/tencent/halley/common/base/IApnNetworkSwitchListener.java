/*
 * Callback that receives an integer status and an SSID string.
 */
package com.tencent.halley.common.base;

public interface IApnNetworkSwitchListener {
    void onNetworkSwitch(int status, String wifiSsid);
}
