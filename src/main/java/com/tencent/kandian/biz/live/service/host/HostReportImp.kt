/*
 * Answers the SDK's reporting queries with fixed values: a constant beacon app key, empty report
 * maps and strings for every input, and real-time beacon debugging turned off.
 */
package com.tencent.kandian.biz.live.service.host

import android.os.Bundle
import com.tencent.falco.base.libapi.hostproxy.HostReportInterface

class HostReportImp : HostReportInterface {
    override fun getHostBeaconAppKey(): String {
        return "YOUR_BEACON_APP_KEY"
    }

    override fun getHostReportData(): Map<String, String> {
        return HashMap()
    }

    /**
     * Gives the same empty result for any event name, including null, and builds a new map on each
     * call.
     */
    override fun getHostReportData(eventName: String?): Map<String, String> {
        return HashMap()
    }

    override fun getHostReportPrivateData(cmd: String?): String {
        return ""
    }

    override fun getHostReportPrivateData(eventCode: String?, bundle: Bundle?): String {
        return ""
    }

    override fun isBeaconRealTimeDebug(): Boolean {
        return false
    }
}
