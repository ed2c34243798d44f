/*
 * Pushes microphone audio and screen video to an RTMP URL through the engine from
 * RTCEngineManager. init gets the engine, sets its listener looper to the main looper, applies a
 * fixed quality preset and builds the video and audio controllers. The isInit flag gates pause,
 * resume, stop and unInit, and startPush throws while it is false. A push warning with code -1308
 * tears the engine down through unInit. onCreate only prepares the media config, and it applies
 * the adapter's app info and logger only if setAdapter ran first.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilivesdk.basecommon.ILiveSDKEnv;
import com.tencent.ilivesdk.trtcservice.config.TRTCMediaConfig;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCLocalRtmpPushService;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCLocalRtmpPushServiceAdapter;
import com.tencent.ilivesdk.trtcservice.logic.RTMPAudioCtrl;
import com.tencent.ilivesdk.trtcservice.logic.RTMPVideoCtrl;
import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.api.pusher.IRTMPPusherListener;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;

public class TRTCLocalRtmpPushServiceImpl implements TRTCLocalRtmpPushService {

    public static final String TAG = "RtmpPushServiceImpl";
    /**
     * These preset values are shared by init and setVideoQuality; only resolution level and mode
     * can vary between the two.
     */
    private static final boolean ENABLE_ADJUST_RES = false;
    private static final int RESOLUTION_LEVEL = 3;
    private static final int RESOLUTION_MODE = 1;
    private static final int VIDEO_FPS = 30;
    private static final int VIDEO_BIT_RATE = 1500;
    private static final int MIN_VIDEO_BIT_RATE = 1000;

    private boolean isInit = false;
    private TRTCMediaConfig mediaConfig;
    /**
     * Assigned in init and cleared in unInit; setVideoQuality uses it as its only guard instead of
     * isInit.
     */
    private volatile IRTMPEngine mRTMPEngine;
    private RTMPVideoCtrl mVideoCtrl;
    private RTMPAudioCtrl mAudioCtrl;
    private TRTCLocalRtmpPushServiceAdapter mAdapter;
    private IRTMPPusherListener pusherListener = new IRTMPPusherListener() {
        @Override
        public void onCaptureFirstAudioFrame() {
            LiveLogger.i(TAG, "onCaptureFirstAudioFrame");
        }

        @Override
        public void onCaptureFirstVideoFrame() {
            LiveLogger.i(TAG, "onCaptureFirstVideoFrame");
        }


        @Override
        public void onMicrophoneVolumeUpdate(int i) {
            LiveLogger.i(TAG, "onMicrophoneVolumeUpdate");
        }

        @Override
        public void onPushStatusUpdate(int status, String msg,
                                       Bundle bundle) {
            LiveLogger.i(TAG, "onPushStatusUpdate   status:" + status + "  message:" + msg);
        }

        @Override
        public void onError(int errCode, String msg, Bundle bundle) {
            LiveLogger.e(TAG, "push error! code:" + errCode + ",msg:" + msg);
        }

        @Override
        public void onWarning(int warnCode, String msg, Bundle bundle) {
            // Only warning code -1308 tears down; afterwards pause, resume and stop return early
            // and startPush throws until init runs again, and the warning is still logged below.
            if (warnCode == -1308) {
                LiveLogger.w(TAG, "stop push!");
                unInit();
            }
            LiveLogger.w(TAG, "push warring! code:" + warnCode + ",msg:" + msg);
        }
    };

    public TRTCLocalRtmpPushServiceImpl() {
    }


    @Override
    public void init(Context context) {
        // If no engine is available this throws before anything is set, so isInit stays false.
        mRTMPEngine = RTCEngineManager.getRTMPEngineInstance();
        if (mRTMPEngine == null) {
            throw new IllegalStateException("get rtmp engine failed");
        }
        // The listener looper is set before initEngine and before the push listener is registered.
        mRTMPEngine.setListenerLooper(Looper.getMainLooper());
        mRTMPEngine.initEngine(context);
        RTCVideoQualityParams params = new RTCVideoQualityParams.Builder()
                .setVideoResolution(RESOLUTION_LEVEL)
                .setVideoFps(VIDEO_FPS)
                .setVideoBitRate(VIDEO_BIT_RATE)
                .setMinVideoBitRate(MIN_VIDEO_BIT_RATE)
                .setVideoResolutionMode(RESOLUTION_MODE)
                .setEnableAdjustRes(ENABLE_ADJUST_RES)
                .build();
        // Initial quality is resolution level 3, mode 1, 30 fps, 1500 bit rate, 1000 minimum, with
        // resolution adjustment off.
        mRTMPEngine.setVideoQuality(params);
        mRTMPEngine.getPusherCtrl().setPushListener(pusherListener);
        // Both controllers wrap the same engine instance, and unInit does not replace them.
        mVideoCtrl = new RTMPVideoCtrl(mRTMPEngine);
        mAudioCtrl = new RTMPAudioCtrl(mRTMPEngine);
        // Set last, so an exception from any earlier step leaves the service uninitialized.
        isInit = true;
    }

    @Override
    public boolean isInited() {
        return isInit;
    }

    @Override
    public void onCreate(Context context) {
        mediaConfig = new TRTCMediaConfig();
        // Without an adapter the media config is initialized with no app info or log service.
        if (mAdapter != null) {
            mediaConfig.setAppGeneralInfoService(mAdapter.getAppInfo());
            mediaConfig.setLogService(mAdapter.getLogger());
        }
        mediaConfig.init(context, ILiveSDKEnv.isDebug());
    }

    @Override
    public void onDestroy() {
        unInit();
    }

    @Override
    public void pausePush() {
        if (!isInit) {
            return;
        }
        mVideoCtrl.pauseScreen();
        mAudioCtrl.pauseAudio();
    }

    @Override
    public void resumePush() {
        if (!isInit) {
            return;
        }
        mVideoCtrl.resumeScreen();
        mAudioCtrl.resumeAudio();
    }

    @Override
    public void setAdapter(TRTCLocalRtmpPushServiceAdapter mediaServiceAdapter) {
        mAdapter = mediaServiceAdapter;
    }

    @Override
    public void setVideoQuality(int resolutionLevel, int resolutionMode) {
        // Before init this is a no-op; afterwards only level and mode come from the caller and the
        // rest repeats the init preset.
        if (mRTMPEngine == null) {
            return;
        }
        RTCVideoQualityParams params = new RTCVideoQualityParams.Builder()
                .setVideoResolution(resolutionLevel)
                .setVideoFps(VIDEO_FPS)
                .setVideoBitRate(VIDEO_BIT_RATE)
                .setMinVideoBitRate(MIN_VIDEO_BIT_RATE)
                .setVideoResolutionMode(resolutionMode)
                .setEnableAdjustRes(ENABLE_ADJUST_RES)
                .build();
        mRTMPEngine.setVideoQuality(params);
    }

    @Override
    public int startPush(String url) {
        if (!isInit) {
            throw new IllegalStateException("rtmp engine not init");
        }
        // Audio is created and started before screen capture, and the push starts only after both;
        // the engine's return value is passed back unchanged.
        mAudioCtrl.createMicSource();
        mAudioCtrl.startAudio();
        mVideoCtrl.createScreenSource();
        mVideoCtrl.startScreen();
        return mRTMPEngine.getPusherCtrl().startPush(url);
    }

    @Override
    public void stopPush() {
        if (!isInit) {
            return;
        }
        // Capture is stopped before the pusher; the flag stays set, so startPush can run again
        // without init.
        mAudioCtrl.stopAudio();
        mVideoCtrl.stopScreen();
        mRTMPEngine.getPusherCtrl().stopPush();
    }

    @Override
    public void clearEventOutput() {
        }

    @Override
    public void unInit() {
        // The guard makes a second call, for example onDestroy after the -1308 warning, return
        // without touching the cleared engine.
        if (!isInit) {
            return;
        }
        mRTMPEngine.resetEngine();
        mRTMPEngine = null;
        isInit = false;
    }
}
