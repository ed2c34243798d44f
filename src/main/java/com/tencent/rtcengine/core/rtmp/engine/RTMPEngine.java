package com.tencent.rtcengine.core.rtmp.engine;

import android.content.Context;
import android.os.Looper;

import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;

/**
 * The RTMP push engine's state (0 not initialised, 2 initialised), its listener looper and its video quality. Its
 * pusher and sources (RTMPPusherCtrl, the RTMP screen source) are not in this build yet.
 */
public class RTMPEngine implements IRTMPEngine {
    private Context mContext;
    private Looper mListenerLooper;
    private RTCVideoQualityParams mVideoQuality;
    private int mEngineState = 0;

    @Override
    public int getEngineState() {
        return mEngineState;
    }

    @Override
    public boolean setListenerLooper(Looper looper) {
        if (mEngineState != 0) {
            return false;
        }
        mListenerLooper = looper;
        return true;
    }

    @Override
    public int initEngine(Context context) {
        mContext = context;
        mEngineState = 2;
        return 0;
    }

    @Override
    public void setVideoQuality(RTCVideoQualityParams params) {
        mVideoQuality = params;
    }

    @Override
    public void resetEngine() {
        mContext = null;
        mVideoQuality = null;
        mEngineState = 0;
    }
}
