package com.tencent.rtcengine.core.rtmp.engine;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtcengine.core.common.engine.IEngineContext;

/**
 * The RTMP engine's context: the live pusher its pusher control and sources drive (null outside init and reset).
 */
public interface IRTMPEngineContext extends IEngineContext {
    V2TXLivePusher getLivePusher();
}
