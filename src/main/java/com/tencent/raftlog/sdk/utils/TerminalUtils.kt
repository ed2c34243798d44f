/*
 * Builds a fresh TerminalInfo on each call from Build constants, the engine's config and runtime
 * context, and DeviceInfoUtils probes, then logs its JSON before returning it.
 */
package com.tencent.raftlog.sdk.utils

import android.os.Build
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper

object TerminalUtils {

    const val TERMINAL_TAG = "raftlog_TerminalUtils"

    /**
     * 构建一个终端信息
     */
    @JvmStatic
    fun getTerminalInfo(): TerminalInfo {
        val terminalInfo = TerminalInfo()
        // Joins manufacturer and model with a space; for example, "acme" and "X1" give "acme X1".
        terminalInfo.phoneModel = Build.MANUFACTURER + " " + Build.MODEL
        terminalInfo.osVersion = Build.VERSION.RELEASE
        terminalInfo.appVersion = RFLEngine.instance.config.appVersion
        terminalInfo.network = DeviceInfoUtils.getNetWorkName(RFLEngine.instance.runtime.context)
        terminalInfo.operator = DeviceInfoUtils.getNetworkOperatorName(RFLEngine.instance.runtime.context)
        terminalInfo.cpuNum = DeviceInfoUtils.getCpuNumber()
        terminalInfo.cpuFreq = DeviceInfoUtils.getCpuFrequency()
        terminalInfo.totalRam = DeviceInfoUtils.getSystemTotalMemory()
        terminalInfo.cpuType = DeviceInfoUtils.getCpuType()
        val extInfoGetter = RFLEngine.instance.config.extInfoGetter
        // Falls back to an empty string when no getter is configured or the getter returns null,
        // so extInfo is never null.
        terminalInfo.extInfo = extInfoGetter?.getExtInfo() ?: ""

        RFLHelper.d(TERMINAL_TAG, terminalInfo.toString())
        return terminalInfo
    }
}
