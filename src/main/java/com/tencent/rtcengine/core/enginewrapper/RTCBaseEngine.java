/*
 * Abstract engine that the proxy delegates to. Subclasses implement init, reset, the listener
 * looper and the state query. They also hand out the engine's audio effect, audio source, local
 * render, room, video source and pre-processor controls plus a proxy factory, and take optional
 * params and video quality.
 */
package com.tencent.rtcengine.core.enginewrapper;

import android.content.Context;
import android.os.Looper;

import com.tencent.rtcengine.api.IRTCProxyFactory;
import com.tencent.rtcengine.api.RTCEngineParams;
import com.tencent.rtcengine.api.audio.IRTCAudioEffectCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.common.RTCOptionalParam;
import com.tencent.rtcengine.api.render.IRTCLocalRenderCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreProcessorCtrl;

/**
 * One engine behind {@link RTCEngineProxy}: its state (0 not initialised, 2 initialised, 3 init failed), its
 * controls, and its init and reset.
 */
public abstract class RTCBaseEngine {
    public abstract int initEngine(Context context, RTCEngineParams params);

    public abstract void resetEngine();

    public abstract void setListenerLooper(Looper looper);

    public abstract int getEngineState();

    /**
     * A boolean view of the init outcome, alongside the numeric state from getEngineState.
     */
    public abstract boolean isEngineInitSuccess();

    public abstract IRTCProxyFactory getRTCProxyFactory();

    public abstract IRTCAudioEffectCtrl getAudioEffectCtrl();

    public abstract IRTCAudioSourceCtrl getAudioSourceCtrl();

    public abstract IRTCLocalRenderCtrl getLocalRenderCtrl();

    public abstract IRTCRoomCtrl getRoomCtrl();

    public abstract IRTCVideoSourceCtrl getVideoSourceCtrl();

    public abstract IRTCVideoPreProcessorCtrl getVideoPreProcessorCtrl();

    public abstract void setOptionalParam(RTCOptionalParam optionalParam);

    /**
     * Takes the settings built by RTCVideoQualityParams.Builder. Fields left unset arrive as 0 or
     * false.
     */
    public abstract void setVideoQuality(RTCVideoQualityParams params);
}
