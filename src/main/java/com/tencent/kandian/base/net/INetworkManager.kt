package com.tencent.kandian.base.net

import androidx.lifecycle.LifecycleOwner

/**
 * Unlike registerOnNetworkObserver, this also takes a LifecycleOwner, and it has no matching
 * unregister method.
 */
interface INetworkManager {
    val isConnected: Boolean

    val isWifiConnected: Boolean

    val isMobileConnected: Boolean

    val carrierType: Int

    val networkType: NetworkType

    val networkTypeByStr: String

    fun registerBroadcastReceiver()

    fun unregisterBroadcastReceiver()

    fun registerOnNetworkObserver(observer: NetworkChangedObserver)

    fun unregisterOnNetworkObserver(observer: NetworkChangedObserver)

    fun observeOnNetworkChanged(lifecycleOwner: LifecycleOwner, observer: NetworkChangedObserver)

    /**
     * 返回用户本地ip
     */
    fun getClientIp(): String

    /**
     * 获取本地连用wifi的SSID
     */
    fun getWifiSsid(): String
}
