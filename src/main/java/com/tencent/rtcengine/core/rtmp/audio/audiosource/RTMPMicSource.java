/*
 * Drives the live pusher's microphone for the RTMP engine. initSource takes the pusher from the
 * engine context and resetSource drops it. Every mic call goes through livePusher(), which throws
 * until initSource has run. The engine calls initSource and resetSource as the source is set or
 * replaced, so a source kept after it is replaced fails with IllegalStateException instead of
 * driving the pusher.
 */
package com.tencent.rtcengine.core.rtmp.audio.audiosource;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtcengine.api.audio.audiosource.IRTMPMicSource;
import com.tencent.rtcengine.core.rtmp.engine.IRTMPEngineContext;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * The RTMP engine's microphone: the live pusher's microphone, from the engine's setAudioSource until it is
 * replaced or the engine is reset. The pusher hands out no audio frames.
 */
public class RTMPMicSource implements IRTMPMicSource {
    private static final String TAG = "RTMPMicSource";

    private V2TXLivePusher mLivePusher;

    /**
     * Throws before storing anything, so a failed init leaves the source as unusable as before.
     */
    public void initSource(IRTMPEngineContext engineContext) throws IllegalArgumentException {
        if (engineContext == null || engineContext.getLivePusher() == null) {
            throw new IllegalArgumentException("initSource: no live pusher, init failed.");
        }
        mLivePusher = engineContext.getLivePusher();
    }

    public void resetSource() {
        mLivePusher = null;
    }

    private V2TXLivePusher livePusher() throws IllegalStateException {
        if (mLivePusher == null) {
            throw new IllegalStateException("not init. please call setAudioSource by IRTCAudioSourceCtrl.");
        }
        return mLivePusher;
    }

    @Override
    public void startMic(int streamType) throws IllegalStateException {
        RTCLog.i(TAG, "startMic: " + streamType);
        // streamType is only logged; it never reaches the pusher.
        livePusher().startMicrophone();
    }

    @Override
    public void stopMic() throws IllegalStateException {
        RTCLog.i(TAG, "stopMic");
        livePusher().stopMicrophone();
    }

    @Override
    public void muteLocalMic(boolean mute) throws IllegalStateException {
        // Muting pauses and unmuting resumes the pusher's audio; the microphone itself is left
        // started, so stopMic and muteLocalMic stay independent.
        if (mute) {
            livePusher().pauseAudio();
        } else {
            livePusher().resumeAudio();
        }
    }

    @Override
    public void setCaptureFrameOutListener(IRTCAudioFrameOutListener listener) {
        // the live pusher gives no audio frames
    }
}
