// Stand-in for RMonitor's check-interval helper (outside code): the first interval once started, then the
// foreground or the background interval, as the app's process is in the foreground or not.
package com.tencent.rmonitor.base.common;

import android.app.ActivityManager;

public class DelayIntervalDetector {
    private final long firstInterval;
    private final long foregroundInterval;
    private final long backgroundInterval;
    private boolean first;

    public DelayIntervalDetector(long firstInterval, long foregroundInterval, long backgroundInterval) {
        this.firstInterval = firstInterval;
        this.foregroundInterval = foregroundInterval;
        this.backgroundInterval = backgroundInterval;
    }

    public synchronized void start() {
        first = true;
    }

    public synchronized long getInterval() {
        if (first) {
            first = false;
            return firstInterval;
        }
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? foregroundInterval : backgroundInterval;
    }
}
