package com.tencent.rtcengine.core.trtc.engine;

import com.tencent.rtcengine.api.room.IRTCRemoteAudioFrameListener;
import com.tencent.trtc.TRTCCloud;

/**
 * A sub room's remote audio frame listener, kept for its cloud. (The TRTC stand-in delivers no audio frames.)
 */
public class RTCAudioFrameListener {
    private final TRTCCloud mCloud;
    private IRTCRemoteAudioFrameListener mRemoteAudioFrameListener;

    public RTCAudioFrameListener(TRTCCloud cloud) {
        mCloud = cloud;
    }

    public synchronized void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener listener) {
        mRemoteAudioFrameListener = listener;
    }
}
