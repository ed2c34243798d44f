/*
 * Creates TRTC audio sources by the requested interface. One shared factory returns a new
 * microphone source for IRTCMicSource, and logs and returns null for any other class.
 */
package com.tencent.rtcengine.core.trtc.audio;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.audio.IRTCAudioSourceFactory;
import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;
import com.tencent.rtcengine.api.audio.audiosource.IRTCMicSource;
import com.tencent.rtcengine.core.trtc.audio.audiosource.RTCMicSource;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * Creates the TRTC engine's audio sources: the microphone for {@link IRTCMicSource}, null for any other type.
 */
public class RTCAudioSourceFactory implements IRTCAudioSourceFactory {
    private static final String TAG = "RTCAudioSourceFactory";
    /**
     * The private constructor and the eager instance keep this the only factory; the engine's
     * proxy factory hands it out.
     */
    private static final RTCAudioSourceFactory instance = new RTCAudioSourceFactory();

    private RTCAudioSourceFactory() {
    }

    public static RTCAudioSourceFactory getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends IRTCAudioBaseSource> T createAudioSource(@NonNull Class<T> clazz) {
        // Uses exact class equality: asking for RTCMicSource.class, or any other type, gives null,
        // not a mic.
        if (clazz.equals(IRTCMicSource.class)) {
            return (T) new RTCMicSource();
        }
        RTCLog.e(TAG, "not support audio source " + clazz.getSimpleName());
        return null;
    }
}
