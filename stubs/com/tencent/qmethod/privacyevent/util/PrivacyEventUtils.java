// Stand-in for the privacy-event SDK's helpers (com.tencent.qmethod.privacyevent.util): the database thread and hex text.
package com.tencent.qmethod.privacyevent.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PrivacyEventUtils {
    private static final ScheduledExecutorService DB_THREAD = Executors.newSingleThreadScheduledExecutor();

    public static void dbThreadExecute(Runnable task, long delayMillis) {
        DB_THREAD.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static String encodeHexStr(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(java.nio.charset.StandardCharsets.UTF_8)) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
