/*
 * Receives report events with their app key, an immediate-send flag and string parameters.
 */
package com.tencent.rtcengine.api.report;

import java.util.Map;

public interface IRTCReportListener {
    void reportEvent(String appKey, boolean bImmediately, String reportEvent, Map<String, String> reportParams);
}
