/*
 * Hears a network change as two flags: no network, and Wi-Fi.
 */
package com.tencent.falco.base.libapi.network;

public interface OnNetworkListener {
    void onNetWorkChange(boolean isNone, boolean isWifi);
}
