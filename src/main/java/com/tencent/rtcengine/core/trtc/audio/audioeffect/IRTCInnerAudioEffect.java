package com.tencent.rtcengine.core.trtc.audio.audioeffect;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;

/**
 * What the engine does with an auxiliary effect it is given: initialise it on its context, hand it the listener
 * handler and reset it when it is replaced.
 */
public interface IRTCInnerAudioEffect {
    String description();

    boolean initEffect(@NonNull ITRTCEngineContext engineContext);

    void setListenerHandler(@NonNull Handler listenerHandler);

    void resetEffect();
}
