/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls.
 */
package org.light.report;

/** Holds the reporter the SDK hands its report events to. */
public class LightReportManager {
    private static LightReporter reporter;

    public static void setReporter(LightReporter lightReporter) {
        reporter = lightReporter;
    }
}
