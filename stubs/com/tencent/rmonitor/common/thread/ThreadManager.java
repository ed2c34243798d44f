// Stand-in for RMonitor's thread manager (outside code): one background thread for the monitors and one for the
// reporter, each started on first use.
package com.tencent.rmonitor.common.thread;

import android.os.HandlerThread;
import android.os.Looper;

public class ThreadManager {
    private static HandlerThread monitorThread;
    private static HandlerThread reporterThread;

    public static synchronized Looper getMonitorThreadLooper() {
        if (monitorThread == null) {
            monitorThread = new HandlerThread("RMonitor_Monitor");
            monitorThread.start();
        }
        return monitorThread.getLooper();
    }

    public static synchronized Looper getReporterThreadLooper() {
        if (reporterThread == null) {
            reporterThread = new HandlerThread("RMonitor_Reporter");
            reporterThread.start();
        }
        return reporterThread.getLooper();
    }
}
