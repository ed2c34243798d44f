/*
 * Fills the TerminalExtra header section with CPU, memory, API level, OS version and ROM version
 * values read from DeviceService, and leaves abiList empty.
 */
package com.tencent.videocut.base.network.transfer.collector

import android.text.TextUtils
import com.tencent.router.core.Router
import com.tencent.trpcprotocol.weishi.common.appHeader.TerminalExtra
import com.tencent.videocut.base.interfaces.DeviceService

class TerminalExtraCollector : ICollector<TerminalExtra> {
    override fun collect(): TerminalExtra {
        val device = Router.getService(DeviceService::class.java)
        return TerminalExtra.newBuilder().apply {
            cpuName = device.getCpuName()
            cpuCoresNum = device.getCpuCoresNum()
            // The units stay MHz and MB.
            cpuMaxFreq = device.getCpuMaxFreqMHz()
            cpuMinFreq = device.getCpuMinFreqMHz()
            ramSize = device.getRamSizeMB()
            abiList = EMPTY
            // getApiLevel returns a string. Null or empty gives 19; otherwise the string is
            // parsed, so "28" gives 28.
            apiLevel = if (TextUtils.isEmpty(device.getApiLevel())) 19 else {
                device.getApiLevel()?.toInt() ?: 19
            }

            osVersion = device.getOSVersion().orEmpty()
            uiVersion = device.getRomVersion().orEmpty()
        }.build()
    }
}
