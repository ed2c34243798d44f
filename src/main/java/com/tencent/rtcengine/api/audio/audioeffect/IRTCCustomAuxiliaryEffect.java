/*
 * Contract for an auxiliary audio effect. It is initialised with a TRTC engine context and then
 * takes external PCM frames to mix. Mixing toward publish and playout is switched separately, each
 * with its own volume, until resetEffect.
 */
package com.tencent.rtcengine.api.audio.audioeffect;

import android.os.Handler;
import com.tencent.rtcengine.api.audio.data.RTCAudioFrame;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;

public interface IRTCCustomAuxiliaryEffect {
    String description();
    void enableMixExternalAudioFrame(boolean publish, boolean playout);
    boolean initEffect(ITRTCEngineContext engineContext);
    void mixExternalAudioFrame(RTCAudioFrame frame);
    void resetEffect();
    void setListenerHandler(Handler listenerHandler);
    void setLocalVolume(int volume);
    void setPublishVolume(int volume);
}
