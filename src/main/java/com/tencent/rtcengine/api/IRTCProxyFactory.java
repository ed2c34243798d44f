package com.tencent.rtcengine.api;

import com.tencent.rtcengine.api.audio.IRTCAudioSourceFactory;
import com.tencent.rtcengine.api.video.IRTCVideoSourceFactory;

/**
 * The factories of an initialised RTC engine.
 */
public interface IRTCProxyFactory {
    IRTCVideoSourceFactory getVideoSourceFactory();

    IRTCAudioSourceFactory getAudioSourceFactory();
}
