package com.tencent.rtcengine.api;

import android.content.Context;
import android.os.Looper;

import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.pusher.IRTMPPusherCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;

/**
 * The RTMP push engine; it excludes the RTC engine while in use (see {@link RTCEngineManager}). Its pusher, sources
 * and factories are there between initEngine and resetEngine (else IllegalStateException).
 */
public interface IRTMPEngine extends IEngine {
    boolean setListenerLooper(Looper looper);

    int initEngine(Context context);

    void setVideoQuality(RTCVideoQualityParams params);

    void resetEngine();

    IRTMPPusherCtrl getPusherCtrl() throws IllegalStateException;

    IRTCAudioSourceCtrl getAudioSourceCtrl() throws IllegalStateException;

    IRTCVideoSourceCtrl getVideoSourceCtrl() throws IllegalStateException;

    /** Its factories: the RTMP microphone ({@code IRTMPMicSource}) and screen ({@code IRTMPScreenCaptureSource}). */
    IRTCProxyFactory getRTMPProxyFactory() throws IllegalStateException;
}
