/*
 * Declares the contract a network manager must meet: synchronous connectivity queries that report
 * the current link as a flag, a NetworkType or a string, and two ways to attach
 * NetworkChangedObserver callbacks, either paired register and unregister calls or a
 * LifecycleOwner-bound observe.
 */
package com.tencent.kandian.base.net

import androidx.lifecycle.LifecycleOwner

interface INetworkManager {
    fun isConnected(): Boolean

    fun isWifiConnected(): Boolean

    fun isMobileConnected(): Boolean

    fun getCarrierType(): Int

    fun getNetworkType(): NetworkType

    fun getNetworkTypeByStr(): String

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
