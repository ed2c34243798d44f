package com.tencent.falco.base.libapi.datareport;

/**
 * An event of the DT report: its own key-values, reported under an event name.
 */
public interface IReportTask {
    IReportTask addKeyValue(String key, int value);

    IReportTask addKeyValue(String key, long value);

    IReportTask addKeyValue(String key, double value);

    IReportTask addKeyValue(String key, String value);

    Runnable buildTask();

    String getReportEventName();

    long getReportSessionId();

    void report(String eventName);
}
