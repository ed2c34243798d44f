package com.tencent.falco.base.downloader.core;

/**
 * Hears network changes: 100 no network, 101 Wi-Fi, 102 mobile.
 */
public interface INetworkListener {
    void onNetWorkStateChanged(int state);
}
