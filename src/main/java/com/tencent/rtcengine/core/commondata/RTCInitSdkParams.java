/*
 * Process-wide holder of the context and report listener. The static fields are volatile, so a
 * value set on one thread is visible to readers on another. The getters return null before the
 * setters run.
 */
package com.tencent.rtcengine.core.commondata;

import android.content.Context;

import com.tencent.rtcengine.api.report.IRTCReportListener;

/**
 * What {@code RTCEngineManager.init} was given: the application context and the report listener.
 */
public class RTCInitSdkParams {
    private static volatile Context sContext;
    private static volatile IRTCReportListener sReportListener;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static void setReportListener(IRTCReportListener listener) {
        sReportListener = listener;
    }

    public static IRTCReportListener getReportListener() {
        return sReportListener;
    }
}
