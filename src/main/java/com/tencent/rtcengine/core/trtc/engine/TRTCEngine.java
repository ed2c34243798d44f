package com.tencent.rtcengine.core.trtc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.tencent.rtcengine.api.IRTCProxyFactory;
import com.tencent.rtcengine.api.RTCEngineParams;
import com.tencent.rtcengine.api.audio.IRTCAudioEffectCtrl;
import com.tencent.rtcengine.api.audio.IRTCAudioSourceCtrl;
import com.tencent.rtcengine.api.common.RTCOptionalParam;
import com.tencent.rtcengine.api.render.IRTCLocalRenderCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.video.IRTCVideoSourceFactory;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreProcessorCtrl;
import com.tencent.rtcengine.api.videoprocess.IRTCVideoPreprocess;
import com.tencent.rtcengine.core.enginewrapper.RTCBaseEngine;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.trtc.video.RTCVideoCtrl;
import com.tencent.rtcengine.core.trtc.video.RTCVideoSourceFactory;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The TRTC engine: holds the shared TRTCCloud from init to reset, the local render view, the current video source
 * (through {@link RTCVideoCtrl}), the video pre-processors and the encoding. The room and audio controls are not
 * in this build yet: their getters answer null.
 */
public class TRTCEngine extends RTCBaseEngine implements ITRTCEngineContext {
    private static final String TAG = "TRTCEngine";

    private Context mContext;
    private int mSdkAppID;
    private TRTCCloud mTRTCCloud;
    private TXCloudVideoView mLocalVideoView;
    private Handler mListenerHandler;
    private int mEngineState = 0;
    private RTCVideoCtrl mVideoCtrl;
    private final List<IRTCVideoPreprocess> mPreprocessors = new CopyOnWriteArrayList<>();

    private final IRTCProxyFactory mProxyFactory = new IRTCProxyFactory() {
        @Override
        public IRTCVideoSourceFactory getVideoSourceFactory() {
            return RTCVideoSourceFactory.getInstance();
        }
    };

    private final IRTCLocalRenderCtrl mLocalRenderCtrl = new IRTCLocalRenderCtrl() {
        @Override
        public void setLocalRenderParentView(WeakReference<ViewGroup> parentView) {
            ViewGroup parent = parentView == null ? null : parentView.get();
            if (mLocalVideoView != null && mLocalVideoView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mLocalVideoView.getParent()).removeView(mLocalVideoView);
            }
            mLocalVideoView = null;
            if (parent != null) {
                mLocalVideoView = new TXCloudVideoView(parent.getContext());
                parent.addView(mLocalVideoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    };

    private final IRTCVideoPreProcessorCtrl mPreProcessorCtrl = new IRTCVideoPreProcessorCtrl() {
        @Override
        public void addPreProcessorModel(IRTCVideoPreprocess preprocess) {
            if (preprocess != null && !mPreprocessors.contains(preprocess)) {
                mPreprocessors.add(preprocess);
            }
        }

        @Override
        public void removePreProcessorModel(IRTCVideoPreprocess preprocess) {
            mPreprocessors.remove(preprocess);
        }
    };

    @Override
    public int initEngine(Context context, RTCEngineParams params) {
        mContext = context;
        mSdkAppID = params.getSdkAppID();
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mVideoCtrl = new RTCVideoCtrl(this, mListenerHandler);
        mEngineState = 2;
        RTCLog.i(TAG, "initEngine, sdkAppId:" + mSdkAppID);
        return 0;
    }

    @Override
    public void resetEngine() {
        if (mVideoCtrl != null) {
            mVideoCtrl.reset();
            mVideoCtrl = null;
        }
        mPreprocessors.clear();
        mLocalRenderCtrl.setLocalRenderParentView(null);
        TRTCCloud.destroySharedInstance();
        mTRTCCloud = null;
        mEngineState = 0;
    }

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
        return null;
    }

    @Override
    public IRTCAudioSourceCtrl getAudioSourceCtrl() {
        return null;
    }

    @Override
    public IRTCLocalRenderCtrl getLocalRenderCtrl() {
        return mLocalRenderCtrl;
    }

    @Override
    public IRTCRoomCtrl getRoomCtrl() {
        return null;
    }

    @Override
    public IRTCVideoSourceCtrl getVideoSourceCtrl() {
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
}
