package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TRTC SDK's engine (a device/media engine, not rebuilt): no camera, microphone or network. The
 * local preview is bound to the given view but draws nothing; the camera side and the encoder settings are kept.
 * Rooms: enterRoom answers onEnterRoom on the main thread, with the time it took (ms, at least 1) when the
 * parameters carry an app id, a user, a user signature and a room, else with ERR_ENTER_ROOM_PARAM_NULL (the room
 * refuses the entry); exitRoom answers onExitRoom(0). Role and room switches answer success in the room only.
 * Another anchor's room (ConnectOtherRoom, JSON with roomId and userId) is reachable from a room when both are
 * given and it is not this room: onConnectOtherRoom(userId, 0), then that anchor enters (onRemoteUserEnterRoom)
 * with its video (onUserVideoAvailable); otherwise onConnectOtherRoom answers ERR_CONNECT_OTHER_ROOM.
 * DisconnectOtherRoom lets that anchor leave and answers onDisConnectOtherRoom(0). External audio frames, when
 * mixing into the local playback is on, go at the playout volume (100 = as given) to the audio frame listener's
 * mixed playback; nothing is published. A screen capture start asks the user for the screen recording
 * (TRTCScreenCaptureActivity): given, the capture starts (nothing is captured); refused, onError answers
 * ERR_SCREEN_CAPTURE_PERMISSION, or ERR_SCREEN_CAPTURE_UNSUPPORTED when the device cannot ask.
 */
public class TRTCCloud {
    /** The error code of a refused entry (missing app id, user, signature or room). */
    public static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;
    /** The error code of another anchor's room that cannot be reached (no user or room, or this room). */
    public static final int ERR_CONNECT_OTHER_ROOM = -1;
    /** The error codes of a screen capture the user refused, and of one the device cannot ask for. */
    public static final int ERR_SCREEN_CAPTURE_PERMISSION = -1308;
    public static final int ERR_SCREEN_CAPTURE_UNSUPPORTED = -1309;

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
    private int mScreenCapture; // 0 off, 1 capturing, 2 paused, 3 asking the user
    private TRTCCloudDef.TRTCParams mRoomParams;
    private boolean mInRoom;
    private boolean mLocalAudio;
    private int mAudioCaptureVolume = 100;
    private String mOtherRoomUser;
    private TRTCCloudListener.TRTCAudioFrameListener mAudioFrameListener;
    private boolean mMixPlayout;
    private int mMixPlayoutVolume = 100;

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
        mOtherRoomUser = null;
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
        String userId = "";
        int roomId = 0;
        try {
            JSONObject json = new JSONObject(param);
            userId = json.optString("userId");
            roomId = json.optInt("roomId");
        } catch (JSONException | NullPointerException e) {
            // refused below
        }
        final String user = userId;
        if (!mInRoom || TextUtils.isEmpty(user) || roomId == 0 || roomId == mRoomParams.roomId) {
            post(() -> mListener.onConnectOtherRoom(user, ERR_CONNECT_OTHER_ROOM, "room not reachable"));
            return;
        }
        mOtherRoomUser = user;
        post(() -> mListener.onConnectOtherRoom(user, 0, ""));
        post(() -> mListener.onRemoteUserEnterRoom(user));
        post(() -> mListener.onUserVideoAvailable(user, true));
    }

    public void DisconnectOtherRoom() {
        final String user = mOtherRoomUser;
        mOtherRoomUser = null;
        if (user != null) {
            post(() -> mListener.onRemoteUserLeaveRoom(user, 0));
        }
        post(() -> mListener.onDisConnectOtherRoom(0, ""));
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
        mAudioFrameListener = listener;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return mAudioEffectManager;
    }

    public void enableMixExternalAudioFrame(boolean enablePublish, boolean enablePlayout) {
        mMixPlayout = enablePlayout;
    }

    /** A frame of 16-bit PCM into the mix: played locally (at the playout volume) when that is on. */
    public void mixExternalAudioFrame(TRTCCloudDef.TRTCAudioFrame frame) {
        TRTCCloudListener.TRTCAudioFrameListener listener = mAudioFrameListener;
        if (!mMixPlayout || listener == null || frame == null || frame.data == null) {
            return;
        }
        TRTCCloudDef.TRTCAudioFrame played = new TRTCCloudDef.TRTCAudioFrame();
        played.sampleRate = frame.sampleRate;
        played.channel = frame.channel;
        played.timestamp = frame.timestamp;
        played.data = new byte[frame.data.length];
        for (int i = 0; i + 1 < frame.data.length; i += 2) {
            int sample = (short) ((frame.data[i] & 0xff) | (frame.data[i + 1] << 8)) * mMixPlayoutVolume / 100;
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            played.data[i] = (byte) sample;
            played.data[i + 1] = (byte) (sample >> 8);
        }
        listener.onMixedPlayAudioFrame(played);
    }

    /** The playout volume of the mixed external audio (nothing is published); a negative one stays as it was. */
    public void setMixExternalAudioVolume(int publishVolume, int playoutVolume) {
        if (playoutVolume >= 0) {
            mMixPlayoutVolume = playoutVolume;
        }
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


    /** Screen capture: nothing is captured; the user's answer and the state's changes reach the listener. */
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (mScreenCapture == 0) {
            mScreenCapture = 3;
            TRTCScreenCaptureActivity.ask(mContext, this);
        }
    }

    /** The answer to the start's request (0 given, else the error), unless the capture was stopped meanwhile. */
    void onScreenCapturePermission(int errCode) {
        if (mScreenCapture != 3) {
            return;
        }
        mScreenCapture = errCode == 0 ? 1 : 0;
        if (errCode == 0) {
            post(() -> mListener.onScreenCaptureStarted());
        } else {
            post(() -> mListener.onError(errCode, errCode == ERR_SCREEN_CAPTURE_PERMISSION
                    ? "screen recording refused" : "screen recording not supported", null));
        }
    }

    public void pauseScreenCapture() {
        if (mScreenCapture == 1) {
            mScreenCapture = 2;
            post(() -> mListener.onScreenCapturePaused(0));
        }
    }

    public void resumeScreenCapture() {
        if (mScreenCapture == 2) {
            mScreenCapture = 1;
            post(() -> mListener.onScreenCaptureResumed(0));
        }
    }

    public void stopScreenCapture() {
        if (mScreenCapture != 0) {
            mScreenCapture = 0;
            post(() -> mListener.onScreenCaptureStopped(0));
        }
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

}
