/*
 * Asks Android to start DaemonService with an intent extra, StartFrom, that records the caller's
 * reason. The helper cannot be instantiated, and any failure is logged rather than thrown.
 */
package com.tencent.push;

import android.content.Context;
import android.content.Intent;

import com.tencent.push.e.PushLog;

/** Starts {@link DaemonService} again, telling it where the start came from. */
public final class RestartHelper {
    private RestartHelper() {
    }

    public static void restart(Context context, String startFrom) {
        try {
            Intent intent = new Intent(context, DaemonService.class);
            intent.putExtra("StartFrom", startFrom);
            // The platform may refuse this call, for example with an IllegalStateException when a
            // background app starts a service; the catch below logs it, and the caller gets no
            // signal.
            context.startService(intent);
        } catch (Exception e) {
            PushLog.error("RestartHelper", "restart failed", e);
        }
    }
}
