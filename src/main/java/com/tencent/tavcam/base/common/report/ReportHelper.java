/*
 * Stamps the caller's map with a click, exposure or performance code under EventType, replacing
 * any earlier value, then passes it to Reporter. The map is changed in place, so it must accept
 * put.
 */
package com.tencent.tavcam.base.common.report;

import androidx.annotation.NonNull;

import java.util.Map;

public class ReportHelper {

    public static void reportClick(@NonNull Map<String, String> parameters) {
        parameters.put(ReportConstants.EVENT_TYPE, ReportConstants.EventType.TYPE_CLICK);
        Reporter.report(parameters);
    }

    public static void reportExposure(@NonNull Map<String, String> parameters) {
        parameters.put(ReportConstants.EVENT_TYPE, ReportConstants.EventType.TYPE_EXPOSURE);
        Reporter.report(parameters);
    }

    public static void reportPerformance(@NonNull Map<String, String> parameters) {
        parameters.put(ReportConstants.EVENT_TYPE, ReportConstants.EventType.TYPE_PERFORMANCE);
        Reporter.report(parameters);
    }

}
