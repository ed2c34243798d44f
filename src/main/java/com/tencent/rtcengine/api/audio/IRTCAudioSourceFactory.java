package com.tencent.rtcengine.api.audio;

import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;

/**
 * Creates the engine's audio sources by their interface (null for a type it has none of).
 */
public interface IRTCAudioSourceFactory {
    <T extends IRTCAudioBaseSource> T createAudioSource(Class<T> clazz);
}
