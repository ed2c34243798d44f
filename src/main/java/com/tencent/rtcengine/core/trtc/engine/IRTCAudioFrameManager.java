package com.tencent.rtcengine.core.trtc.engine;

import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;
import com.tencent.rtcengine.api.room.IRTCRemoteAudioFrameListener;

/**
 * The main room's audio frame listeners: the remote users' frames and the local capture's output. (The TRTC
 * stand-in delivers no audio frames.)
 */
public class IRTCAudioFrameManager {
    private IRTCRemoteAudioFrameListener mRemoteAudioFrameListener;
    private IRTCAudioBaseSource.IRTCAudioFrameOutListener mAudioFrameOutListener;

    public synchronized void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener listener) {
        mRemoteAudioFrameListener = listener;
    }

    public synchronized void setAudioFrameOutListener(IRTCAudioBaseSource.IRTCAudioFrameOutListener listener) {
        mAudioFrameOutListener = listener;
    }
}
