package com.tencent.rtcengine.api;

import android.content.Context;
import android.os.Looper;

import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;

/**
 * The RTMP push engine; it excludes the RTC engine while in use (see {@link RTCEngineManager}).
 */
public interface IRTMPEngine extends IEngine {
    boolean setListenerLooper(Looper looper);

    int initEngine(Context context);

    void setVideoQuality(RTCVideoQualityParams params);

    void resetEngine();
}
