package com.tencent.rtcengine.core.trtc.plugin.api;

import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * Receives the engine's room events (codes 10000-10106 with their RTCEventParams) for the plug-ins. This build
 * has no report plug-in: the events are logged.
 */
public class RTCPluginManager {
    private static final String TAG = "RTCPluginManager";

    public void onEvent(int eventCode, long arg1, long arg2, Object params) {
        RTCLog.d(TAG, "onEvent " + eventCode + " " + (params == null ? "" : params.getClass().getSimpleName()));
    }
}
