package com.tencent.rtcengine.api.audio;

import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;

/**
 * The engine's current audio source (the microphone).
 */
public interface IRTCAudioSourceCtrl {
    /** The current source when it is of that type, else null. */
    <T extends IRTCAudioBaseSource> T getCurrentAudioSource(Class<T> type);

    /** Makes the source current, initialised on the engine; the previous one is reset. */
    void setAudioSource(IRTCAudioBaseSource source);
}
