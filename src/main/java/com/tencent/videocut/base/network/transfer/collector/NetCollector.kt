/*
 * Fills the Net header section. The active network type from NetworkUtils is remapped to the
 * protocol's code, and the BSSID and IP address come from DeviceService with null turned into an
 * empty string. Every other field is a fixed default.
 */
package com.tencent.videocut.base.network.transfer.collector

import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.Net
import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.base.interfaces.DeviceService
import com.tencent.videocut.utils.NetworkUtils

class NetCollector : ICollector<Net> {
    override fun collect(): Net {
        val finalNetType: Int
        val context = GlobalContext.getContext()
        // maps the local network type to the protocol's net type
        finalNetType = when (NetworkUtils.getActiveNetworkType(context)) {
            // For example, active type 3 yields 7, and any type not listed here, such as 1, falls
            // through to 12.
            0 -> 1
            2 -> 2
            3 -> 7
            4 -> 10
            else -> 12
        }
        val device = Router.getService(DeviceService::class.java)
        return Net.newBuilder().apply {
            netType = finalNetType
            nacType = 0
            nacStr = EMPTY
            `operator` = EMPTY
            isWap = false
            wifiSsid = EMPTY
            wifiBssid = device.getWifiBssid().orEmpty()
            clientIP = device.getIPAddress().orEmpty()
            clientIPv6 = EMPTY
            localDns = EMPTY
        }.build()
    }
}
