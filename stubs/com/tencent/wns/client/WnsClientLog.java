// Stand-in for the WNS client's log (com.tencent.wns.client.WnsClientLog): the folder the WNS client keeps its daily
// logs in, which is the host's WNS log path given at the WNS start (Global's host interface).
package com.tencent.wns.client;

import com.tencent.wnsnetsdk.base.Global;

import java.io.File;

public final class WnsClientLog {
    private WnsClientLog() {
    }

    public static File getLogFilePath() {
        return Global.getHostInterface().getWnsLogPath();
    }
}
