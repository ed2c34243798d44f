package com.tencent.rtcengine.core.trtc.audio.audiosource;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;

/**
 * What the engine does with an audio source it is given: initialise it on its context, hand it the listener
 * handler, pause/resume it and reset it when it is replaced.
 */
public interface IRTCInnerAudioSource {
    boolean initSource(@NonNull ITRTCEngineContext engineContext);

    void setListenerHandler(@NonNull Handler handler);

    void pauseSource() throws IllegalStateException;

    void resumeSource() throws IllegalStateException;

    void resetSource();
}
