package com.tencent.rtcengine.api.audio.audiosource;

/**
 * The RTMP engine's microphone.
 */
public interface IRTMPMicSource extends IRTCAudioBaseSource {
    /** streamType: 0 voice call, 1 media, 2 the pusher's own (as the RTMP push service starts it). */
    void startMic(int streamType) throws IllegalStateException;

    void stopMic() throws IllegalStateException;

    void muteLocalMic(boolean mute) throws IllegalStateException;
}
