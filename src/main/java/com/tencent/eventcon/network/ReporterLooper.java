package com.tencent.eventcon.network;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * Centralize the Looper of network tasks like event report and detail report
 *
 */
public class ReporterLooper {
    private static volatile Looper looper = null;

    /**
     * Get global singleton Looper used for event asynchronous reporting
     *
     * @return Looper
     */
    public static Looper getLooper() {
        // Starts one HandlerThread named "EventReporter", shared by every caller. The second check
        // under the lock ensures only one thread is ever started. getLooper() blocks until that
        // thread's looper exists.
        if (looper == null) {
            synchronized (ReporterLooper.class) {
                if (looper == null) {
                    HandlerThread thread = new HandlerThread("EventReporter");
                    thread.start();
                    looper = thread.getLooper();
                }
            }
        }
        return looper;
    }
}
