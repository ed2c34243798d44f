package com.tencent.rtcengine.core.trtc.audio;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCQQMusicAccompany;
import com.tencent.rtcengine.core.trtc.audio.audioeffect.RTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.core.trtc.audio.audioeffect.RTCQQMusicAccompany;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * Creates the TRTC engine's auxiliary audio effects by their interface: the custom external-audio mix for
 * {@link IRTCCustomAuxiliaryEffect}, the music accompaniment for {@link IRTCQQMusicAccompany}; null for any other type.
 */
public class RTCAudioEffectFactory {
    private static final String TAG = "RTCAudioEffectFactory";
    private static final RTCAudioEffectFactory instance = new RTCAudioEffectFactory();

    private RTCAudioEffectFactory() {
    }

    public static RTCAudioEffectFactory getInstance() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T createAuxiliaryEffect(@NonNull Class<T> clazz) {
        if (clazz.equals(IRTCCustomAuxiliaryEffect.class)) {
            return (T) new RTCCustomAuxiliaryEffect();
        }
        if (clazz.equals(IRTCQQMusicAccompany.class)) {
            return (T) new RTCQQMusicAccompany();
        }
        RTCLog.e(TAG, "not support audio effect " + clazz.getSimpleName());
        return null;
    }
}
