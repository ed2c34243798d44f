/*
 * Runs the TRTC engine. initEngine takes the shared TRTCCloud, builds the video and room controls,
 * and registers a cloud listener. That listener forwards room events to the room control, and
 * screen capture events to the current video source when that source handles them. resetEngine
 * tears each part down and destroys the shared cloud. Audio sources and auxiliary effects are set
 * through controls that reset the old object and initialise the new one against this engine. As
 * ITRTCEngineContext, the engine supplies the cloud, the local view and the managers. The listener
 * looper must be set before init to reach the video and room controls.
 */
package com.tencent.rtcengine.core.trtc.engine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.rtcengine.api.IRTCProxyFactory;
import com.tencent.rtcengine.api.RTCEngineParams;
import com.tencent.rtcengine.api.audio.IRTCAudioEffectCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceFactory;
import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;
import com.tencent.rtcengine.api.common.RTCOptionalParam;
import com.tencent.rtcengine.api.render.IRTCLocalRenderCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.video.IRTCVideoSourceFactory;
import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreProcessorCtrl;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreprocess;
import com.tencent.rtcengine.core.enginewrapper.RTCBaseEngine;
import com.tencent.rtcengine.core.trtc.audio.RTCAudioSourceFactory;
import com.tencent.rtcengine.core.trtc.audio.audioeffect.IRTCInnerAudioEffect;
import com.tencent.rtcengine.core.trtc.audio.audiosource.IRTCInnerAudioSource;
import com.tencent.rtcengine.core.trtc.plugin.api.RTCPluginManager;
import com.tencent.rtcengine.core.trtc.room.RTCRoomCtrl;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.trtc.video.RTCVideoCtrl;
import com.tencent.rtcengine.core.trtc.video.RTCVideoSourceFactory;
import com.tencent.rtcengine.core.trtc.video.videosource.screen.IRTCInnerScreenCaptureEventListener;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The TRTC engine: holds the shared TRTCCloud from init to reset, the local render view, the current video source
 * (through {@link RTCVideoCtrl}), the video pre-processors and the encoding, the room control (the cloud's room,
 * other-room and remote user events go to it), the current audio source and the auxiliary audio effects; the
 * cloud's screen capture events go to the current source when it is the screen capture source.
 */
public class TRTCEngine extends RTCBaseEngine implements ITRTCEngineContext {
    private static final String TAG = "TRTCEngine";

    private Context mContext;
    private int mSdkAppID;
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView mLocalVideoView;
    private Handler mListenerHandler;
    /**
     * 0 until initEngine, 2 after it, and 0 again after resetEngine; isEngineInitSuccess tests for
     * 2.
     */
    private int mEngineState = 0;
    private RTCVideoCtrl mVideoCtrl;
    /**
     * Copy-on-write, so the list can be read while processors are added or removed;
     * addPreProcessorModel refuses duplicates.
     */
    private final List<IRTCVideoPreprocess> mPreprocessors = new CopyOnWriteArrayList<>();
    private RTCRoomCtrl mRoomCtrl;
    private IRTCAudioBaseSource mAudioSource;
    /**
     * Keyed by each interface the effect's class declares, so each interface holds at most one
     * effect, while one effect may sit under several keys.
     */
    private final Map<Class<?>, Object> mAudioEffects = new ConcurrentHashMap<>();
    /**
     * Created with the engine and kept across resets, unlike the cloud.
     */
    private final IRTCAudioFrameManager mAudioFrameManager = new IRTCAudioFrameManager();
    private final RTCPluginManager mPluginManager = new RTCPluginManager();

    /**
     * Hands out the shared TRTC video and audio source factories in any engine state.
     */
    private final IRTCProxyFactory mProxyFactory = new IRTCProxyFactory() {
        @Override
        public IRTCVideoSourceFactory getVideoSourceFactory() {
            return RTCVideoSourceFactory.getInstance();
        }

        @Override
        public IRTCAudioSourceFactory getAudioSourceFactory() {
            return RTCAudioSourceFactory.getInstance();
        }
    };

    private final IRTCAudioSourceCtrl mAudioSourceCtrl = new IRTCAudioSourceCtrl() {
        @Override
        public <T extends IRTCAudioBaseSource> T getCurrentAudioSource(Class<T> type) {
            return type.isInstance(mAudioSource) ? type.cast(mAudioSource) : null;
        }

        @Override
        public void setAudioSource(IRTCAudioBaseSource source) {
            // Setting the current source again does nothing. Otherwise the old engine-aware source
            // is reset before the new one is stored; null simply clears the slot, as resetEngine
            // does.
            if (source == mAudioSource) {
                return;
            }
            if (mAudioSource instanceof IRTCInnerAudioSource) {
                ((IRTCInnerAudioSource) mAudioSource).resetSource();
            }
            mAudioSource = source;
            // Only sources implementing IRTCInnerAudioSource are initialised, before they get the
            // handler; with no looper set, they get none.
            if (source instanceof IRTCInnerAudioSource) {
                ((IRTCInnerAudioSource) source).initSource(TRTCEngine.this);
                if (mListenerHandler != null) {
                    ((IRTCInnerAudioSource) source).setListenerHandler(mListenerHandler);
                }
            }
        }
    };

    private final IRTCAudioEffectCtrl mAudioEffectCtrl = new IRTCAudioEffectCtrl() {
        @Override
        public <T> T getAuxiliaryEffect(Class<T> type) {
            // Returns the first stored effect that is an instance of type; an effect stored under
            // several keys can be found through any of them.
            for (Object effect : mAudioEffects.values()) {
                if (type.isInstance(effect)) {
                    return type.cast(effect);
                }
            }
            return null;
        }

        @Override
        public void setAuxiliaryEffect(Object effect) {
            // Null is ignored, so an effect cannot be removed this way; only resetEngine clears
            // them.
            if (effect == null) {
                return;
            }
            // getInterfaces lists only the interfaces declared on the effect's own class. Example:
            // RTCQQMusicAccompany declares IRTCQQMusicAccompany and IRTCInnerAudioEffect, so it is
            // stored under IRTCQQMusicAccompany only, replacing and resetting any previous
            // accompaniment. Setting the same object again does not reset it.
            for (Class<?> type : effect.getClass().getInterfaces()) {
                if (type != IRTCInnerAudioEffect.class) {
                    Object old = mAudioEffects.put(type, effect);
                    if (old != effect && old instanceof IRTCInnerAudioEffect) {
                        ((IRTCInnerAudioEffect) old).resetEffect();
                    }
                }
            }
            // Initialised after it is stored, and initialised again if the same effect is set
            // twice.
            if (effect instanceof IRTCInnerAudioEffect) {
                ((IRTCInnerAudioEffect) effect).initEffect(TRTCEngine.this);
                if (mListenerHandler != null) {
                    ((IRTCInnerAudioEffect) effect).setListenerHandler(mListenerHandler);
                }
            }
        }
    };

    /** The cloud's room events, handed to the room control. */
    private final TRTCCloudListener mCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // This and the other room events are dropped while no room control exists, before init
            // or after reset.
            if (mRoomCtrl != null) {
                // A positive result is passed on as success with an empty message; zero or a
                // negative result becomes a failure with a fixed message.
                mRoomCtrl.onEnterRoom(result, result > 0 ? "" : "enter room failed");
            }
        }

        @Override
        public void onExitRoom(int reason) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onExitRoom(reason);
            }
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onSwitchRole(errCode, errMsg);
            }
        }

        @Override
        public void onSwitchRoom(int errCode, String errMsg) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onSwitchRoom(errCode, errMsg);
            }
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onConnectOtherRoom(userId, errCode, errMsg);
            }
        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onDisConnectOtherRoom(errCode, errMsg);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onRemoteUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (mRoomCtrl != null) {
                // The cloud's video-available event is handed on under the room control's
                // remote-user name.
                mRoomCtrl.onRemoteUserVideoAvailable(userId, available);
            }
        }

        @Override
        public void onStatistics(TRTCStatistics statistics) {
            if (mRoomCtrl != null) {
                mRoomCtrl.onStatistics(statistics);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            // -1308: the screen capture could not start (refused), -1309: not supported
            IRTCInnerScreenCaptureEventListener source = screenSource();
            // Other error codes are not forwarded from here.
            if (source != null && (errCode == -1308 || errCode == -1309)) {
                source.onScreenCaptureError(errCode, errMsg, extraInfo);
            }
        }

        @Override
        public void onScreenCaptureStarted() {
            IRTCInnerScreenCaptureEventListener source = screenSource();
            if (source != null) {
                source.onScreenCaptureStarted();
            }
        }

        @Override
        public void onScreenCapturePaused(int reason) {
            IRTCInnerScreenCaptureEventListener source = screenSource();
            if (source != null) {
                source.onScreenCapturePaused(reason);
            }
        }

        @Override
        public void onScreenCaptureResumed(int reason) {
            IRTCInnerScreenCaptureEventListener source = screenSource();
            if (source != null) {
                source.onScreenCaptureResumed(reason);
            }
        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            IRTCInnerScreenCaptureEventListener source = screenSource();
            if (source != null) {
                source.onScreenCaptureStopped(reason);
            }
        }
    };

    /** The current video source when it is the screen capture source, which hears the cloud's capture events. */
    private IRTCInnerScreenCaptureEventListener screenSource() {
        // Asks for the current source under the base type so that any source is returned, then
        // keeps it only if it also hears capture events. Gives null before init or after reset.
        Object source = mVideoCtrl == null ? null : mVideoCtrl.getCurrentVideoSource(IRTCVideoBaseSource.class);
        return source instanceof IRTCInnerScreenCaptureEventListener ? (IRTCInnerScreenCaptureEventListener) source : null;
    }

    private final IRTCLocalRenderCtrl mLocalRenderCtrl = new IRTCLocalRenderCtrl() {
        @Override
        public void setLocalRenderParentView(WeakReference<ViewGroup> parentView) {
            // A null reference or a cleared one counts as no parent: the old view is still removed
            // and mLocalVideoView is left null.
            ViewGroup parent = parentView == null ? null : parentView.get();
            // The old view is detached from its parent before a new one is made, so the previous
            // container no longer shows it.
            if (mLocalVideoView != null && mLocalVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLocalVideoView.getParent()).removeView(mLocalVideoView);
            }
            mLocalVideoView = null;
            if (parent != null) {
                // A fresh view is made on every call, built from the parent's context and filling
                // it; it is what getLocalVideoView returns.
                mLocalVideoView = new TXCloudVideoView(parent.getContext());
                parent.addView(mLocalVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };

    private final IRTCVideoPreProcessorCtrl mPreProcessorCtrl = new IRTCVideoPreProcessorCtrl() {
        @Override
        public void addPreProcessorModel(IRTCVideoPreprocess preprocess) {
            // Null and an already-added processor, matched by equals, are ignored.
            if (preprocess != null && !mPreprocessors.contains(preprocess)) {
                mPreprocessors.add(preprocess);
            }
        }

        @Override
        public void removePreProcessorModel(IRTCVideoPreprocess preprocess) {
            // Removal matches by equals; an absent processor is a no-op.
            mPreprocessors.remove(preprocess);
        }
    };

    @Override
    public int initEngine(Context context, RTCEngineParams params) {
        mContext = context;
        mSdkAppID = params.getSdkAppID();
        // The process-wide shared instance, which resetEngine destroys, so each init takes a fresh
        // one.
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        // The handler is passed at construction, so a looper set later never reaches the video or
        // room control.
        mVideoCtrl = new RTCVideoCtrl(this, mListenerHandler);
        mRoomCtrl = new RTCRoomCtrl(this);
        if (mListenerHandler != null) {
            mRoomCtrl.setListenerHandler(mListenerHandler);
        }
        // The listener is registered once the controls it forwards to exist; the state becomes 2
        // only afterwards.
        mTRTCCloud.setListener(mCloudListener);
        mEngineState = 2;
        RTCLog.i(TAG, "initEngine, sdkAppId:" + mSdkAppID);
        return 0;
    }

    @Override
    public void resetEngine() {
        // Teardown order: video control, pre-processors, room control, audio source, effects,
        // local view, and only then the shared cloud. This way every part is reset while
        // getTRTCCloud still returns the cloud.
        if (mVideoCtrl != null) {
            mVideoCtrl.reset();
            mVideoCtrl = null;
        }
        mPreprocessors.clear();
        if (mRoomCtrl != null) {
            mRoomCtrl.resetRoomCtrl();
            mRoomCtrl = null;
        }
        // Goes through the control, so the current engine-aware source is reset by the control's
        // own logic.
        mAudioSourceCtrl.setAudioSource(null);
        // The loop runs over map entries, so an effect stored under several keys gets resetEffect
        // once per key.
        for (Object effect : mAudioEffects.values()) {
            if (effect instanceof IRTCInnerAudioEffect) {
                ((IRTCInnerAudioEffect) effect).resetEffect();
            }
        }
        mAudioEffects.clear();
        // Passing null removes the local view from its container.
        mLocalRenderCtrl.setLocalRenderParentView(null);
        TRTCCloud.destroySharedInstance();
        mTRTCCloud = null;
        mEngineState = 0;
    }

    /**
     * Accepted in any state, but only parts created or set afterwards receive the handler.
     */
    @Override
    public void setListenerLooper(Looper looper) {
        mListenerHandler = looper == null ? null : new Handler(looper);
    }

    @Override
    public int getEngineState() {
        return mEngineState;
    }

    @Override
    public boolean isEngineInitSuccess() {
        return mEngineState == 2;
    }

    @Override
    public IRTCProxyFactory getRTCProxyFactory() {
        return mProxyFactory;
    }

    @Override
    public IRTCAudioEffectCtrl getAudioEffectCtrl() {
        return mAudioEffectCtrl;
    }

    @Override
    public IRTCAudioSourceCtrl getAudioSourceCtrl() {
        return mAudioSourceCtrl;
    }

    @Override
    public IRTCLocalRenderCtrl getLocalRenderCtrl() {
        return mLocalRenderCtrl;
    }

    /**
     * Null before init and after reset; no state check here.
     */
    @Override
    public IRTCRoomCtrl getRoomCtrl() {
        return mRoomCtrl;
    }

    @Override
    public IRTCVideoSourceCtrl getVideoSourceCtrl() {
        // The video control serves as the video source control, and is null outside init and
        // reset.
        return mVideoCtrl;
    }

    @Override
    public IRTCVideoPreProcessorCtrl getVideoPreProcessorCtrl() {
        return mPreProcessorCtrl;
    }

    @Override
    public void setOptionalParam(RTCOptionalParam optionalParam) {
        // the optional parameters carry no setting yet
    }

    @Override
    public void setVideoQuality(RTCVideoQualityParams params) {
        // Ignored before init, after reset or for null params. The params are converted to encoder
        // params and not kept, so a re-init does not reapply them.
        if (mTRTCCloud != null && params != null) {
            mTRTCCloud.setVideoEncoderParam(RTCConvertHelper.convertVideoQualityToEncodeParams(params));
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public int getSdkAppID() {
        return mSdkAppID;
    }

    @Override
    public TRTCCloud getTRTCCloud() {
        return mTRTCCloud;
    }

    @Override
    public TXCloudVideoView getLocalVideoView() {
        return mLocalVideoView;
    }

    @Override
    public IRTCAudioFrameManager getRTCAudioFrameManager() {
        return mAudioFrameManager;
    }

    @Override
    public RTCPluginManager getRTCPluginManager() {
        return mPluginManager;
    }
}
