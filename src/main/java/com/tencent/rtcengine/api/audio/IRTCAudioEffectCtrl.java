package com.tencent.rtcengine.api.audio;

/**
 * The engine's auxiliary audio effects (custom external audio mixing, music accompaniment): one of each type,
 * looked up by its interface.
 */
public interface IRTCAudioEffectCtrl {
    /** The effect set for that type, or null. */
    <T> T getAuxiliaryEffect(Class<T> type);

    /** Sets the effect for its type (a null effect is ignored), initialised on the engine. */
    void setAuxiliaryEffect(Object effect);
}
