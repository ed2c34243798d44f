package com.tencent.falco.base.libapi.datareport;

public interface IReportTask {
    IReportTask addKeyValue(String key, int value);
    Runnable buildTask();
    String getReportEventName();
    long getReportSessionId();
    void report(String eventName);
    void run();
}
