/*
 * Runs RTMP live pushing. initEngine creates the live pusher and the pusher control, routes the
 * pusher's status events to the control and moves the state from 0 to 2; resetEngine tears these
 * down and returns the state to 0. The pusher, audio source and video source controls and the
 * proxy factory are handed out only in state 2. The source controls initialise each new source
 * against this engine, which as IRTMPEngineContext supplies the pusher, and reset the source it
 * replaces. A listener looper must be set before init so that the pusher control and later video
 * sources receive its handler.
 */
package com.tencent.rtcengine.core.rtmp.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtcengine.api.IRTCProxyFactory;
import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceFactory;
import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;
import com.tencent.rtcengine.api.audio.audiosource.IRTMPMicSource;
import com.tencent.rtcengine.api.pusher.IRTMPPusherCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.video.IRTCVideoSourceFactory;
import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;
import com.tencent.rtcengine.api.video.videosource.IRTMPScreenCaptureSource;
import com.tencent.rtcengine.core.common.video.videosource.IInnerVideoSource;
import com.tencent.rtcengine.core.rtmp.audio.audiosource.RTMPMicSource;
import com.tencent.rtcengine.core.rtmp.pusher.RTMPPusherCtrl;
import com.tencent.rtcengine.core.rtmp.video.videosource.screen.RTMPScreenCaptureSource;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * The RTMP push engine: its state (0 not initialised, 2 initialised), its listener looper and video quality, and
 * from init to reset the live pusher with its pusher control (the pusher's events go to it), the current
 * microphone and screen sources and their factories.
 */
public class RTMPEngine implements IRTMPEngine, IRTMPEngineContext {
    private static final String TAG = "RTMPEngine";

    private Context mContext;
    private Handler mListenerHandler;
    private RTCVideoQualityParams mVideoQuality;
    /**
     * 0 until initEngine, 2 after it; resetEngine sets it back to 0, and the guarded getters
     * accept exactly 2.
     */
    private int mEngineState = 0;
    private V2TXLivePusher mLivePusher;
    private RTMPPusherCtrl mPusherCtrl;
    private IRTCAudioBaseSource mAudioSource;
    private IRTCVideoBaseSource mVideoSource;

    /**
     * Builds a new source on every call and matches the requested class exactly.
     * IRTMPScreenCaptureSource gives a screen capture source and IRTMPMicSource gives a
     * microphone. Any other class, including the implementation classes themselves, gives null.
     */
    private final IRTCProxyFactory mProxyFactory = new IRTCProxyFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public IRTCVideoSourceFactory getVideoSourceFactory() {
            return new IRTCVideoSourceFactory() {
                @Override
                public <T extends IRTCVideoBaseSource> T createVideoSource(Class<T> clazz) {
                    return clazz.equals(IRTMPScreenCaptureSource.class) ? (T) new RTMPScreenCaptureSource() : null;
                }
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public IRTCAudioSourceFactory getAudioSourceFactory() {
            return new IRTCAudioSourceFactory() {
                @Override
                public <T extends IRTCAudioBaseSource> T createAudioSource(Class<T> clazz) {
                    return clazz.equals(IRTMPMicSource.class) ? (T) new RTMPMicSource() : null;
                }
            };
        }
    };

    private final IRTCAudioSourceCtrl mAudioSourceCtrl = new IRTCAudioSourceCtrl() {
        @Override
        public <T extends IRTCAudioBaseSource> T getCurrentAudioSource(Class<T> type) {
            return type.isInstance(mAudioSource) ? type.cast(mAudioSource) : null;
        }

        @Override
        public void setAudioSource(IRTCAudioBaseSource source) {
            // Setting the current source again does nothing, so it is not reset and reinitialised.
            // Setting null resets the old microphone and leaves no source, which resetEngine
            // relies on.
            if (source == mAudioSource) {
                return;
            }
            if (mAudioSource instanceof RTMPMicSource) {
                ((RTMPMicSource) mAudioSource).resetSource();
            }
            mAudioSource = source;
            // Only the engine's own microphone source is wired to the pusher; any other source is
            // just stored.
            if (source instanceof RTMPMicSource) {
                ((RTMPMicSource) source).initSource(RTMPEngine.this);
            }
        }
    };

    private final IRTCVideoSourceCtrl mVideoSourceCtrl = new IRTCVideoSourceCtrl() {
        @Override
        public <T extends IRTCVideoBaseSource> T getCurrentVideoSource(Class<T> clazz) {
            return clazz.isInstance(mVideoSource) ? clazz.cast(mVideoSource) : null;
        }

        @Override
        public void setVideoSource(IRTCVideoBaseSource source) {
            if (source == mVideoSource) {
                return;
            }
            if (mVideoSource instanceof IInnerVideoSource) {
                ((IInnerVideoSource) mVideoSource).resetSource();
            }
            mVideoSource = source;
            if (source instanceof IInnerVideoSource) {
                // The handler goes in before initSource, so it is already in place when the source
                // initialises; with no looper set, the source gets none.
                if (mListenerHandler != null) {
                    ((IInnerVideoSource) source).setListenerHandler(mListenerHandler);
                }
                ((IInnerVideoSource) source).initSource(RTMPEngine.this);
            }
        }
    };

    /** The live pusher's events, handed to the pusher control. */
    private final V2TXLivePusherObserver mPusherObserver = new V2TXLivePusherObserver() {
        @Override
        public void onPushStatusUpdate(int status, String msg, Bundle extraInfo) {
            // Events that arrive while no pusher control exists are dropped.
            if (mPusherCtrl != null) {
                mPusherCtrl.onPushStatusUpdate(status, msg, extraInfo);
            }
        }
    };

    @Override
    public int getEngineState() {
        return mEngineState;
    }

    @Override
    public boolean setListenerLooper(Looper looper) {
        // Refused (false) once initialised, because initEngine hands the handler to the pusher
        // control only when it creates it. Set the looper first, or reset the engine.
        if (mEngineState != 0) {
            return false;
        }
        // A null looper clears the handler, and components created afterwards get none.
        mListenerHandler = looper == null ? null : new Handler(looper);
        return true;
    }

    @Override
    public int initEngine(Context context) {
        mContext = context;
        // Order matters: pusher, then the control with its handler, then the observer, so status
        // events find the control ready. The state becomes 2 last.
        mLivePusher = new V2TXLivePusher(context);
        mPusherCtrl = new RTMPPusherCtrl(this);
        if (mListenerHandler != null) {
            mPusherCtrl.setListenerHandler(mListenerHandler);
        }
        mLivePusher.setObserver(mPusherObserver);
        mEngineState = 2;
        RTCLog.i(TAG, "initEngine");
        return 0;
    }

    @Override
    public void setVideoQuality(RTCVideoQualityParams params) {
        // Only stored; resetEngine clears it.
        mVideoQuality = params;
    }

    @Override
    public void resetEngine() {
        // Sources are reset first, while getLivePusher still returns the pusher. Then the control
        // is reset, and then the pusher is stopped and detached. The listener handler survives the
        // reset, so a new init reuses it.
        mAudioSourceCtrl.setAudioSource(null);
        mVideoSourceCtrl.setVideoSource(null);
        if (mPusherCtrl != null) {
            mPusherCtrl.resetPusherCtrl();
            mPusherCtrl = null;
        }
        if (mLivePusher != null) {
            mLivePusher.stopPush();
            mLivePusher.setObserver(null);
            mLivePusher = null;
        }
        mContext = null;
        mVideoQuality = null;
        mEngineState = 0;
    }

    /**
     * Gate for the public getters: any state but 2, before init or after reset, throws.
     */
    private void throwExceptionIfNotInit() throws IllegalStateException {
        if (mEngineState != 2) {
            throw new IllegalStateException("rtmp engine not init, please wait initEngine success");
        }
    }

    @Override
    public IRTMPPusherCtrl getPusherCtrl() throws IllegalStateException {
        throwExceptionIfNotInit();
        return mPusherCtrl;
    }

    @Override
    public IRTCAudioSourceCtrl getAudioSourceCtrl() throws IllegalStateException {
        throwExceptionIfNotInit();
        return mAudioSourceCtrl;
    }

    @Override
    public IRTCVideoSourceCtrl getVideoSourceCtrl() throws IllegalStateException {
        throwExceptionIfNotInit();
        return mVideoSourceCtrl;
    }

    @Override
    public IRTCProxyFactory getRTMPProxyFactory() throws IllegalStateException {
        throwExceptionIfNotInit();
        return mProxyFactory;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * Null outside init and reset, which is why RTMPMicSource.initSource refuses a context without
     * a pusher.
     */
    @Override
    public V2TXLivePusher getLivePusher() {
        return mLivePusher;
    }
}
