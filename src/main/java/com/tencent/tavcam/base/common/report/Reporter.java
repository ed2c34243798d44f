/*
 * Routes report maps to the IReporter installed through setReporter; with none installed it logs
 * the map as one JSON object at debug level via Logger, and setReporter(null) brings that fallback
 * back.
 */
package com.tencent.tavcam.base.common.report;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.Map;

import org.json.JSONObject;

public class Reporter {

    private static final String TAG = "[Reporter] ";

    private static IReporter sReporter;

    private static void printReportData(@NonNull Map<String, String> data) {
        // Empty maps produce no log line.
        if (!data.isEmpty()) {
            Logger.d(TAG, new JSONObject(data).toString());
        }
    }

    public static void report(@NonNull Map<String, String> parameters) {
        if (sReporter != null) {
            sReporter.report(parameters);
        } else {
            printReportData(parameters);
        }
    }

    public static void setReporter(IReporter reporter) {
        sReporter = reporter;
    }

}
