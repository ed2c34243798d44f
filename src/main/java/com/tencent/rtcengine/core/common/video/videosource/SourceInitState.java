package com.tencent.rtcengine.core.common.video.videosource;

/**
 * A video source's init state: 0 new, 1 initialised, 2 reset.
 */
public class SourceInitState {
    private int mState = 0;

    public synchronized boolean isInit() {
        return mState == 1;
    }

    public synchronized void changeInitState(int state) {
        mState = state;
    }
}
