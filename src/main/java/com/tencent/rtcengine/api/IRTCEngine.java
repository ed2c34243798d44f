/*
 * An RTC engine interface that extends IEngine, so code typed against IEngine can also read this
 * engine's state. It exposes controllers for audio effects, audio and video sources, local
 * rendering, the room and video preprocessing, along with a proxy factory for its sources. It also
 * sets up the engine through initEngine, which returns an int, resets it, and sets the looper,
 * quality and optional parameters.
 */
package com.tencent.rtcengine.api;

import android.os.Looper;
import com.tencent.rtcengine.api.audio.IRTCAudioEffectCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.common.RTCOptionalParam;
import com.tencent.rtcengine.api.render.IRTCLocalRenderCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreProcessorCtrl;

public interface IRTCEngine extends IEngine {
    IRTCAudioEffectCtrl getAudioEffectCtrl();
    IRTCAudioSourceCtrl getAudioSourceCtrl();
    /**
     * Redeclares IEngine's getEngineState with the same contract.
     */
    int getEngineState();
    IRTCLocalRenderCtrl getLocalRenderCtrl();
    IRTCRoomCtrl getRoomCtrl();
    IRTCVideoPreProcessorCtrl getVideoPreProcessorCtrl();
    IRTCVideoSourceCtrl getVideoSourceCtrl();
    int initEngine(RTCEngineParams params);
    boolean isEngineInitSuccess();
    void resetEngine();
    boolean setListenerLooper(Looper looper);
    void setOptionalParam(RTCOptionalParam optionalParam);
    void setVideoQuality(RTCVideoQualityParams params);
    IRTCProxyFactory getRTCProxyFactory();
}
