package com.tencent.kandian.base.net;

import androidx.lifecycle.LifecycleOwner;

/**
 * Unlike registerOnNetworkObserver, this also takes a LifecycleOwner, and it has no matching
 * unregister method.
 */
public interface INetworkManager {
    boolean isConnected();

    boolean isWifiConnected();

    boolean isMobileConnected();

    int getCarrierType();

    NetworkType getNetworkType();

    String getNetworkTypeByStr();

    void registerBroadcastReceiver();

    void unregisterBroadcastReceiver();

    void registerOnNetworkObserver(NetworkChangedObserver observer);

    void unregisterOnNetworkObserver(NetworkChangedObserver observer);

    void observeOnNetworkChanged(LifecycleOwner lifecycleOwner, NetworkChangedObserver observer);

    /**
     * 返回用户本地ip
     */
    String getClientIp();

    /**
     * 获取本地连用wifi的SSID
     */
    String getWifiSsid();
}
