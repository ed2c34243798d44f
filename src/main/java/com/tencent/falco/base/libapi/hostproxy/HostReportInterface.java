/*
 * Host data for the SDK's reports: a beacon app key, common or per-event parameter maps, private
 * data by command or by event code with a Bundle, and a real-time debug switch.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.os.Bundle;
import java.util.Map;

public interface HostReportInterface {
    String getHostBeaconAppKey();
    Map<String, String> getHostReportData();
    Map<String, String> getHostReportData(String eventName);
    String getHostReportPrivateData(String cmd);
    String getHostReportPrivateData(String eventCode, Bundle bundle);
    boolean isBeaconRealTimeDebug();
}
