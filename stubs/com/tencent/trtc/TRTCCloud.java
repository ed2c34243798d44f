package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TRTC SDK's engine (a device/media engine, not rebuilt): no camera, microphone or network. The
 * local preview is bound to the given view but draws nothing; the camera side and the encoder settings are kept.
 * Rooms: enterRoom answers onEnterRoom on the main thread, with the time it took (ms, at least 1) when the
 * parameters carry an app id, a user, a user signature and a room, else with ERR_ENTER_ROOM_PARAM_NULL (the room
 * refuses the entry); exitRoom answers onExitRoom(0). Role and room switches answer success in the room only.
 */
public class TRTCCloud {
    /** The error code of a refused entry (missing app id, user, signature or room). */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static TRTCCloud sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<TRTCCloud> mSubClouds = new ArrayList<>();
    private final TXAudioEffectManager mAudioEffectManager = new TXAudioEffectManager();
    private TRTCCloudListener mListener;
    private TXCloudVideoView mLocalView;
    private boolean mFrontCamera = true;
    private int mLocalMirrorType;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private int mScreenCapture; // 0 off, 1 capturing, 2 paused
    private TRTCCloudDef.TRTCParams mRoomParams;
    private boolean mInRoom;
    private boolean mLocalAudio;
    private int mAudioCaptureVolume = 100;

    protected TRTCCloud(Context context) {
        mContext = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context == null ? null : context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.stopLocalPreview();
            sInstance.mListener = null;
        }
        sInstance = null;
    }

    public TRTCCloud createSubCloud() {
        TRTCCloud sub = new TRTCCloud(mContext);
        mSubClouds.add(sub);
        return sub;
    }

    public void destroySubCloud(TRTCCloud subCloud) {
        if (subCloud != null) {
            subCloud.mListener = null;
            mSubClouds.remove(subCloud);
        }
    }

    public void setListener(TRTCCloudListener listener) {
        mListener = listener;
    }

    private void post(Runnable event) {
        mHandler.post(() -> {
            if (mListener != null) {
                event.run();
            }
        });
    }

    /** Enters the room of the parameters; the answer comes through onEnterRoom. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final boolean valid = params != null && params.sdkAppId != 0 && !TextUtils.isEmpty(params.userId)
                && !TextUtils.isEmpty(params.userSig) && (params.roomId != 0 || !TextUtils.isEmpty(params.strRoomId));
        mRoomParams = valid ? params : null;
        mInRoom = valid;
        post(() -> mListener.onEnterRoom(valid ? Math.max(1, SystemClock.elapsedRealtime() - start)
                : ERR_ENTER_ROOM_PARAM_NULL));
    }

    public void exitRoom() {
        mInRoom = false;
        mRoomParams = null;
        post(() -> mListener.onExitRoom(0));
    }

    public void switchRole(int role) {
        if (mInRoom) {
            mRoomParams.role = role;
            post(() -> mListener.onSwitchRole(0, ""));
        }
    }

    public void switchRoom(TRTCCloudDef.TRTCSwitchRoomConfig config) {
        if (mInRoom && config != null) {
            mRoomParams.roomId = config.roomId;
            post(() -> mListener.onSwitchRoom(0, ""));
        }
    }

    public void ConnectOtherRoom(String param) {
        // no other anchor's room can be reached
    }

    public void DisconnectOtherRoom() {
    }

    public void callExperimentalAPI(String json) {
    }

    public void enableCustomVideoCapture(boolean enable) {
    }

    public void muteLocalVideo(boolean mute) {
    }

    public void setVideoMuteImage(Bitmap image, int fps) {
    }

    /** No SEI leaves the device: sent only in a room. */
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        return mInRoom && data != null;
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void stopAllRemoteView() {
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
    }

    public int setRemoteVideoRenderListener(String userId, int pixelFormat, int bufferType,
                                            TRTCCloudListener.TRTCVideoRenderListener listener) {
        return 0;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
    }

    public void muteAllRemoteAudio(boolean mute) {
    }

    // Audio: no microphone; the settings are kept.
    public void startLocalAudio(int quality) {
        mLocalAudio = true;
    }

    public void stopLocalAudio() {
        mLocalAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
    }

    public void enableAudioEarMonitoring(boolean enable) {
    }

    public int getAudioCaptureVolume() {
        return mAudioCaptureVolume;
    }

    public void setAudioCaptureVolume(int volume) {
        mAudioCaptureVolume = volume;
    }

    public void setAudioRoute(int route) {
    }

    public void setSystemVolumeType(int type) {
    }

    public void setAudioFrameListener(TRTCCloudListener.TRTCAudioFrameListener listener) {
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return mAudioEffectManager;
    }

    public void enableMixExternalAudioFrame(boolean enablePublish, boolean enablePlayout) {
    }

    public void mixExternalAudioFrame(TRTCCloudDef.TRTCAudioFrame frame) {
    }

    public void setMixExternalAudioVolume(int publishVolume, int playoutVolume) {
    }

    /** Binds the local preview to the view (the front camera when frontCamera). */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalView = view;
    }

    public void stopLocalPreview() {
        mLocalView = null;
    }


    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }


    public void setFocusPosition(int x, int y) {
        // no camera to focus
    }

    public void setLocalViewMirror(int mirrorType) {
        mLocalMirrorType = mirrorType;
    }


    /** Screen capture: nothing is captured; the state is kept. */
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        mScreenCapture = 1;
    }

    public void pauseScreenCapture() {
        if (mScreenCapture == 1) {
            mScreenCapture = 2;
        }
    }

    public void resumeScreenCapture() {
        if (mScreenCapture == 2) {
            mScreenCapture = 1;
        }
    }

    public void stopScreenCapture() {
        mScreenCapture = 0;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

}
