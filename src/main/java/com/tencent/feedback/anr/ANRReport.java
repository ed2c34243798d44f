/*
 * Static wrappers that start and stop a monitor by calling f() or g() on the object from c_2.a().
 * They skip the call when that object is null and hand exceptions to x.b rather than throwing.
 */
package com.tencent.feedback.anr;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.c_2;
import com.tencent.bugly.proguard.x;

public class ANRReport {
    public static void startANRMonitor(Context context) {
        try {
            c_2 monitor = c_2.a();
            if (monitor != null) {
                monitor.f();
            }
        } catch (Exception e) {
            x.b(e);
        }
    }

    /**
     * Uses the same c_2.a() lookup as startANRMonitor, so it stops whatever instance that call
     * returns.
     */
    public static void stopANRMonitor() {
        try {
            c_2 monitor = c_2.a();
            if (monitor != null) {
                monitor.g();
            }
        } catch (Exception e) {
            x.b(e);
        }
    }
}
