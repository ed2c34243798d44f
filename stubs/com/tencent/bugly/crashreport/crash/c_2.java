// Stand-in for the crash SDK's obfuscated ANR monitor (com.tencent.bugly.crashreport.crash.c), not rebuilt:
// a watchdog thread posts a tick to the main looper; when the main thread leaves it unanswered for 5 s, an "ANR"
// record with the main thread's stack is written through the RQD stand-in (com.tencent.feedback.eup.CrashReport).
package com.tencent.bugly.crashreport.crash;

import android.os.Handler;
import android.os.Looper;

import com.tencent.feedback.eup.CrashReport;

public class c_2 {
    static final long ANR_TIMEOUT_MS = 5000;
    private static final c_2 INSTANCE = new c_2();
    private Thread watchdog;

    public static c_2 a() {
        return INSTANCE;
    }

    /** Starts the watchdog. */
    public synchronized void f() {
        if (watchdog != null) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        watchdog = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                final java.util.concurrent.atomic.AtomicBoolean answered = new java.util.concurrent.atomic.AtomicBoolean();
                main.post(() -> answered.set(true));
                try {
                    Thread.sleep(ANR_TIMEOUT_MS);
                } catch (InterruptedException e) {
                    return;
                }
                if (!answered.get()) {
                    StringBuilder stack = new StringBuilder();
                    for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                        stack.append("at ").append(element).append('\n');
                    }
                    CrashReport.saveRecord(false, "ANR", "main", stack.toString());
                }
            }
        }, "ANRWatchdog");
        watchdog.setDaemon(true);
        watchdog.start();
    }

    /** Stops the watchdog. */
    public synchronized void g() {
        if (watchdog != null) {
            watchdog.interrupt();
            watchdog = null;
        }
    }
}
