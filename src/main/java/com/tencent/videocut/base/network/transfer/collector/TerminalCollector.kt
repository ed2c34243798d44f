/*
 * Copies the device identifiers reported by DeviceService into the Terminal header section and
 * turns each null into an empty string. imsi2 is always left empty.
 */
package com.tencent.videocut.base.network.transfer.collector

import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.Terminal
import com.tencent.videocut.base.interfaces.DeviceService

class TerminalCollector : ICollector<Terminal> {
    override fun collect(): Terminal {
        val device = Router.getService(DeviceService::class.java)
        return Terminal.newBuilder().apply {
            imei = device.getImei().orEmpty()
            androidID = device.getAndroidId().orEmpty()
            imsi = device.getImsi().orEmpty()
            imsi2 = EMPTY
            imei2 = device.getImei2().orEmpty()
            qqGuid = device.getQQGuid().orEmpty()
            mac = device.getMac().orEmpty()
        }.build()
    }
}
