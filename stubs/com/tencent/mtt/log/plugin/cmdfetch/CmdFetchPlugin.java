package com.tencent.mtt.log.plugin.cmdfetch;

import android.content.Context;

/**
 * Stand-in for the mtt log SDK's plug-in that polls the log server for upload commands. The log server
 * can't be had, so it keeps its settings and polls nothing.
 */
public enum CmdFetchPlugin {
    INSTANCE;

    private volatile POLLING_FREQUENCY frequency = POLLING_FREQUENCY.NORMAL;
    private volatile boolean started;

    public void start(Context context) {
        started = true;
    }

    public void setPollingFrequency(POLLING_FREQUENCY pollingFrequency) {
        frequency = pollingFrequency;
    }

    public boolean isStarted() {
        return started;
    }
}
