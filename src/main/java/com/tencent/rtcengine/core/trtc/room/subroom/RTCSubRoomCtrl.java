/*
 * Lets a caller join one extra TRTC room next to the engine's main room, control remote audio and
 * video there, and receive that room's events. The constructor creates a sub-cloud from the
 * engine's TRTCCloud, registers this object as its listener and turns on volume evaluation. TRTC
 * callbacks then update the room state in mRoomStateMgr, cache the latest volume list, and forward
 * each event to mRoomListener through mListenerHandler. Commands check the state and a non-null
 * sub-cloud before calling through. The state moves 1 to 2 on enterSubRoom, to 3 or back to 1 on
 * onEnterRoom, and to 1 on exit. destroySubRoom releases the sub-cloud and reports to
 * mSubRoomCallback.
 */
package com.tencent.rtcengine.core.trtc.room.subroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.render.data.RTCRenderParams;
import com.tencent.rtcengine.api.room.IRTCRemoteAudioFrameListener;
import com.tencent.rtcengine.api.room.IRTCRemoteVideoRenderListener;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomCtrl;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomListener;
import com.tencent.rtcengine.core.commondata.RTCOptionalConfig;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.engine.RTCAudioFrameListener;
import com.tencent.rtcengine.core.trtc.plugin.api.RTCEventParams;
import com.tencent.rtcengine.core.trtc.room.RTCRemoteVideoDataWrapper;
import com.tencent.rtcengine.core.trtc.room.RTCRemoteViewManager;
import com.tencent.rtcengine.core.trtc.room.RTCRoomStateMgr;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 子房间控制类
 */
public class RTCSubRoomCtrl extends TRTCCloudListener implements IRTCSubRoomCtrl {
    private static final String TAG = "RTCSubRoomCtrl";
    private final int mSdkAppId;
    private final long mRoomId;
    /**
     * Owner callback; destroySubRoom passes this object to it as its last step.
     */
    private final IRTCSubRoomCallback mSubRoomCallback;
    /**
     * Holds the numeric room state: 1 allows entering, 2 is set by enterSubRoom, and 3 is set by a
     * successful onEnterRoom.
     */
    private final RTCRoomStateMgr mRoomStateMgr = new RTCRoomStateMgr();
    /**
     * Starts as the shared default and is reset to it on destroy, and setSubRoomListener rejects
     * null, so the forwarding lambdas can call it without a null check.
     */
    private IRTCSubRoomListener mRoomListener = RTCDefaultSubRoomListener.getInstance();
    /**
     * Stays null if the engine had no TRTCCloud at construction, and becomes null after
     * destroySubRoom; makeSureValidTrtcCloud turns either case into IllegalStateException.
     */
    private TRTCCloud mSubCloud;
    /**
     * Built on the sub-cloud, so it is null under the same condition; setRemoteAudioFrameListener
     * then does nothing.
     */
    private RTCAudioFrameListener mTrtcAudioFrameListener;
    /**
     * Latest volume snapshot, guarded by its own monitor; onUserVoiceVolume writes it and
     * getDynamicVolume reads it, possibly on different threads.
     */
    private ArrayList<TRTCCloudDef.TRTCVolumeInfo> mTrtcVolumeInfo = new ArrayList<>();
    private Context mContext;
    /**
     * Local user id, set by enterSubRoom and cleared by exitSubRoom; getDynamicVolume uses it to
     * match the entry whose userId is empty.
     */
    private String mUserId;
    /**
     * Handler given to RTCListenerThreadHelper for every forwarded event; set by
     * setListenerHandler and nulled on destroy.
     */
    private Handler mListenerHandler;
    private ITRTCEngineContext mEngineContext;

    /**
     * The sdkAppId is copied from the engine once here and later overrides the value converted
     * from the room params.
     */
    public RTCSubRoomCtrl(@NonNull ITRTCEngineContext engineContext, long roomId, @NonNull IRTCSubRoomCallback listener) {
        mEngineContext = engineContext;
        mContext = engineContext.getContext();
        mSdkAppId = mEngineContext.getSdkAppID();
        mRoomId = roomId;
        mSubRoomCallback = listener;
        if (mEngineContext.getTRTCCloud() != null) {
            mSubCloud = mEngineContext.getTRTCCloud().createSubCloud();
            mSubCloud.setListener(this);
            // Enables periodic onUserVoiceVolume callbacks at the configured interval, cast to
            // int; those callbacks are the only writer of mTrtcVolumeInfo.
            mSubCloud.enableAudioVolumeEvaluation((int) RTCOptionalConfig.AudioOptionalConfig.getIntervalMs());
            mTrtcAudioFrameListener = new RTCAudioFrameListener(mSubCloud);
        }
    }

    /**
     * Only state 1 passes, so a second enterSubRoom without an exit throws, because the state is
     * then 2 or 3.
     */
    private void isValidToEnterRoom() throws IllegalStateException {
        if (this.mRoomStateMgr.getRoomState() != 1) {
            throw new IllegalStateException("subroom enterRoom mInRoom: " + this.mRoomStateMgr.getRoomState());
        }
    }

    private void makeSureInRoom(String message) throws IllegalStateException {
        if (!mRoomStateMgr.isInRoom()) {
            throw new IllegalStateException(message + " state: not in room!");
        }
    }

    private void makeSureValidTrtcCloud(TRTCCloud cloud) throws IllegalStateException {
        if (cloud == null) {
            RTCLog.e(TAG, "subroom trtcCloud == null!");
            throw new IllegalStateException("trtcCloud == null!");
        }
    }

    /**
     * Synchronized so that two concurrent destroys do not interleave. The sub-cloud is released
     * through the engine before the fields are cleared, and the owner is told last so it can drop
     * this object. The volume list is cleared under its own lock to avoid racing with
     * onUserVoiceVolume.
     */
    @Override
    public synchronized void destroySubRoom() {
        if (mEngineContext.getTRTCCloud() != null) {
            mEngineContext.getTRTCCloud().destroySubCloud(mSubCloud);
        }
        mContext = null;
        mSubCloud = null;
        mEngineContext = null;
        mListenerHandler = null;
        mRoomListener = RTCDefaultSubRoomListener.getInstance();
        synchronized (mTrtcVolumeInfo) {
            mTrtcVolumeInfo.clear();
        }
        mSubRoomCallback.onDestroySubRoom(this);
    }

    /**
     * Has no in-room check; it works in any state as long as the sub-cloud exists.
     */
    @Override
    public void disableSendLocalVideo(boolean disable) throws IllegalArgumentException {
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.muteLocalVideo(disable);
    }

    /**
     * Validates the arguments first, then converts them and applies the engine's sdkAppId, and
     * only then checks the state and the cloud. As a result, a bad argument is reported as
     * IllegalArgumentException before any state error.
     */
    @Override
    public void enterSubRoom(RTCRoomParams param) throws IllegalStateException, IllegalArgumentException {
        if (param == null) {
            RTCLog.e(TAG, "subroom enterSubRoom, param == null. ");
            throw new IllegalArgumentException("param == null");
        }
        if (!isValidRoomId(param.getRoomId())) {
            RTCLog.e(TAG, "subroom enterSubRoom, invaild roomid. " + param.getRoomId());
            throw new IllegalArgumentException("subroom invaild roomid.");
        }
        TRTCCloudDef.TRTCParams roomParam = RTCConvertHelper.convertRoomParams(param);
        roomParam.sdkAppId = mSdkAppId;
        RTCLog.i(TAG, "subroom enterSubRoom userId:" + roomParam.userId + " role:" + roomParam.role +
                " roomId:" + roomParam.roomId + " scene:" + param.getScene());
        isValidToEnterRoom();
        makeSureValidTrtcCloud(mSubCloud);
        mUserId = roomParam.userId;
        // 设置SEI消息的payloadType
        mSubCloud.callExperimentalAPI("{\"api\": \"setSEIPayloadType\",\"params\": {\"payloadType\":" + 5 + "}}");
        mSubCloud.enterRoom(roomParam, RTCConvertHelper.convertRTCScene(param.getScene()));
        // The state becomes 2 immediately; the outcome arrives later in onEnterRoom.
        mRoomStateMgr.changeToState(2);
    }

    /**
     * The state returns to 1 at once, without waiting for onExitRoom, which sets 1 again.
     */
    @Override
    public void exitSubRoom() throws IllegalStateException {
        RTCLog.i(TAG, "subroom exitSubRoom enter.");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.exitRoom();
        mUserId = null;
        mRoomStateMgr.changeToState(1);
    }

    /**
     * Looks the id up in the cached snapshot and returns the first matching entry in list order.
     * An entry with an empty userId counts as the local user when id equals mUserId. For example,
     * with mUserId "u1" and the list [{"", 40}, {"u2", 70}], "u1" gives 40, "u2" gives 70, and
     * "u3" gives 0. A null or empty id gives 0.
     */
    @Override
    public long getDynamicVolume(String id) {
        RTCLog.d(TAG, "subroom getDynamicVolume. " + id);
        if (TextUtils.isEmpty(id)) {
            return 0L;
        }
        synchronized (mTrtcVolumeInfo) {
            boolean isMine = false;
            if (!TextUtils.isEmpty(mUserId) && mUserId.equals(id)) {
                isMine = true;
            }
            for (TRTCCloudDef.TRTCVolumeInfo info : mTrtcVolumeInfo) {
                if (isMine && TextUtils.isEmpty(info.userId)) {
                    return info.volume;
                }
                if (id.equals(info.userId)) {
                    return info.volume;
                }
            }
        }
        return 0L;
    }

    @Override
    public long getRoomId() {
        return mRoomId;
    }

    /**
     * Requires the in-room check and a live sub-cloud, then mutes or unmutes every remote user in
     * this room.
     */
    @Override
    public void muteAllRemoteAudio(boolean mute) throws IllegalStateException, IllegalArgumentException {
        RTCLog.d(TAG, "subroom muteAllRemoteAudio. " + mute);
        makeSureInRoom("muteAllRemoteAudio");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.muteAllRemoteAudio(mute);
    }

    /**
     * Same checks as muteAllRemoteAudio, applied to one remote id.
     */
    @Override
    public void muteRemoteAudio(String id, boolean mute) throws IllegalStateException, IllegalArgumentException {
        RTCLog.d(TAG, "subroom muteRemoteAudio. " + id + " / " + mute);
        makeSureInRoom("muteRemoteAudio");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.muteRemoteAudio(id, mute);
    }

    /**
     * The connection callbacks map to event codes as follows: lost is 1002, trying to reconnect is
     * 1003 and recovered is 1004. Each is sent with a zero code and no message.
     */
    @Override
    public void onConnectionLost() {
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(RTCSubRoomCtrl.this, 1002, 0, null, null));
    }

    @Override
    public void onConnectionRecovery() {
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(RTCSubRoomCtrl.this, 1004, 0, null, null));
    }

    /**
     * A positive result marks success and is reported as 0 with state 3; any other value is passed
     * through as the error with state 1. For example, 350 gives state 3 and errCode 0, -1 gives
     * state 1 and errCode -1, and 0 gives state 1 and errCode 0.
     */
    @Override
    public void onEnterRoom(long result) {
        RTCLog.i(TAG, "subroom onEnterSubRoom. errCode:" + result);
        mRoomStateMgr.changeToState(result > 0 ? 3 : 1);
        result = result > 0 ? 0 : result;
        final long errCode = result;
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEnterSubRoom(RTCSubRoomCtrl.this, errCode, null));
    }

    /**
     * Forwarded as event 1000 carrying the TRTC code, message and extras.
     */
    @Override
    public void onError(final int errCode, final String errMsg, final Bundle extraInfo) {
        RTCLog.i(TAG, "subroom onError. errCode:" + errCode + " / " + errMsg);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(RTCSubRoomCtrl.this, 1000, errCode, errMsg, extraInfo));
    }

    /**
     * Resetting to state 1 lets enterSubRoom pass its state check again.
     */
    @Override
    public void onExitRoom(final int reason) {
        RTCLog.i(TAG, "subroom onExitSubRoom. reason:" + reason);
        mRoomStateMgr.changeToState(1);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onExitSubRoom(RTCSubRoomCtrl.this, reason));
    }

    /**
     * Passes the user id through unchanged to onFirstAudioFrameReceived.
     */
    @Override
    public void onFirstAudioFrame(String userId) {
        RTCLog.i(TAG, "subroom onFirstAudioFrameReceived. id:" + userId);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onFirstAudioFrameReceived(RTCSubRoomCtrl.this, userId));
    }

    /**
     * Forwards the user, stream type and frame size unchanged to the listener.
     */
    @Override
    public void onFirstVideoFrame(final String userId, final int streamType, final int width, final int height) {
        RTCLog.d(TAG, "subroom onRemoteUserFirstVideoFrameReceived. id:" + userId + " / " + streamType + " / " + width + "x" + height);
        new RTCEventParams.FirstVideoFrameRecvParam.Builder().setUserId(userId).setStreamType(streamType).setWidth(width).setHeight(height).build();
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserFirstVideoFrameReceived(RTCSubRoomCtrl.this, userId, streamType, width, height));
    }

    /**
     * Forwards the missed-message count together with the command id and error code.
     */
    @Override
    public void onMissCustomCmdMsg(final String userId, final int cmdId, final int errCode, final int missed) {
        RTCLog.d(TAG, "subroom onMissCustomCmdMsg. userId:" + userId + ",cmdID: " + cmdId + ",errCode: " + errCode);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onMissCustomCmdMsg(RTCSubRoomCtrl.this, userId, cmdId, errCode, missed));
    }

    /**
     * The data array is handed to the listener as received, on the listener thread.
     */
    @Override
    public void onRecvCustomCmdMsg(String userId, final int cmdId, final int seq, byte[] data) {
        RTCLog.d(TAG, "subroom onRecvCustomCmdMsgReceived. userId:" + userId + ",cmdID: " + cmdId + ",seq: " + seq);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onReceiveCustomCmdMsg(RTCSubRoomCtrl.this, userId, cmdId, seq, data));
    }

    /**
     * The data array is forwarded to onReceiveSEIMsg as received.
     */
    @Override
    public void onRecvSEIMsg(String userId, byte[] data) {
        RTCLog.d(TAG, "subroom onReceivedSEIMsg. id:" + userId);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onReceiveSEIMsg(RTCSubRoomCtrl.this, userId, data));
    }

    /**
     * Forwards the remote user's arrival in this sub-room.
     */
    @Override
    public void onRemoteUserEnterRoom(String id) {
        RTCLog.i(TAG, "subroom onRemoteUserEnterRoom. id:" + id);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserEnterSubRoom(RTCSubRoomCtrl.this, id));
    }

    /**
     * Forwards the leave reason unchanged.
     */
    @Override
    public void onRemoteUserLeaveRoom(String userId, final int reason) {
        RTCLog.d(TAG, "subroom onRemoteUserLeaveRoom. id:" + userId + " / " + reason);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserLeaveSubRoom(RTCSubRoomCtrl.this, userId, reason));
    }

    /**
     * Reports that the first local audio frame was sent in this room.
     */
    @Override
    public void onSendFirstLocalAudioFrame() {
        RTCLog.i(TAG, "subroom onFirstLocalAudioFrameSent. ");
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onFirstLocalAudioFrameSent(RTCSubRoomCtrl.this));
    }

    /**
     * Forwards the stream type of the first local video frame sent.
     */
    @Override
    public void onSendFirstLocalVideoFrame(final int streamType) {
        RTCLog.i(TAG, "subroom onFirstLocalVideoFrameSent. streamType:" + streamType);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onFirstLocalVideoFrameSent(RTCSubRoomCtrl.this, streamType));
    }

    /**
     * Forwards the TRTC result of switchRole.
     */
    @Override
    public void onSwitchRole(final int errCode, final String errMsg) {
        RTCLog.i(TAG, "subroom onSwitchRole. errCode: " + errCode + ",msg: " + errMsg);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onSwitchRole(RTCSubRoomCtrl.this, errCode, errMsg));
    }

    /**
     * See onConnectionLost for the event codes.
     */
    @Override
    public void onTryToReconnect() {
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(RTCSubRoomCtrl.this, 1003, 0, null, null));
    }

    /**
     * Forwards audio availability for a remote user.
     */
    @Override
    public void onUserAudioAvailable(String id, boolean available) {
        RTCLog.i(TAG, "subroom onRemoteUserAudioAvailable. id:" + id + " / " + available);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserAudioAvailable(RTCSubRoomCtrl.this, id, available));
    }

    /**
     * Forwards video availability for a remote user.
     */
    @Override
    public void onUserVideoAvailable(String id, boolean available) {
        RTCLog.i(TAG, "subroom onRemoteUserVideoAvailable. id:" + id + " / " + available);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserVideoAvailable(RTCSubRoomCtrl.this, id, available));
    }

    /**
     * Replaces the whole snapshot, so a user missing from the latest callback reads as 0 in
     * getDynamicVolume. Nothing is forwarded to the listener.
     */
    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumeInfos, final int totalVolume) {
        synchronized (mTrtcVolumeInfo) {
            mTrtcVolumeInfo.clear();
            mTrtcVolumeInfo.addAll(volumeInfos);
        }
    }

    /**
     * Forwarded as event 1001 with the warning code in the error-code slot.
     */
    @Override
    public void onWarning(int warningCode, final String warningMsg, final Bundle extraInfo) {
        RTCLog.i(TAG, "subroom onWarning. warningCode:" + warningCode + " / " + warningMsg);
        final int errCode = warningCode;
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(RTCSubRoomCtrl.this, 1001, errCode, warningMsg, extraInfo));
    }

    /**
     * Returns the sub-cloud's own result for the send.
     */
    @Override
    public boolean sendSEIMsg(byte[] data, int repeatCount) throws IllegalStateException, IllegalArgumentException {
        makeSureInRoom("sendSEIMsg");
        makeSureValidTrtcCloud(mSubCloud);
        return mSubCloud.sendSEIMsg(data, repeatCount);
    }

    /**
     * Setting this before entering the room means events arrive on the caller's chosen handler.
     */
    public void setListenerHandler(@NonNull Handler listenerHandler) {
        mListenerHandler = listenerHandler;
    }

    /**
     * Reads the field once into a local, so the null check and the call use the same reference.
     */
    @Override
    public void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener listener) {
        RTCAudioFrameListener audioFrameListener = mTrtcAudioFrameListener;
        if (audioFrameListener != null) {
            audioFrameListener.setRemoteAudioFrameListener(listener);
        }
    }

    /**
     * The param is converted before the state checks, and the settings are applied to the big
     * stream only.
     */
    @Override
    public void setRemoteRenderParams(String id, RTCRenderParams param) throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "subroom setRemoteRenderParams. " + id);
        if (param == null) {
            RTCLog.e(TAG, "subroom setRemoteRenderParams, param == null. ");
            throw new IllegalArgumentException("subroom param == null");
        }
        final TRTCCloudDef.TRTCRenderParams renderParams = RTCConvertHelper.convertRenderParams(param);
        makeSureInRoom("subroom setRemoteRenderParams");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.setRemoteRenderParams(id, TRTCCloudDef.TRTCVideoStreamTypeBig, renderParams);
    }

    /**
     * A conversion result of 0 is treated as unsupported. For example, any pixelFormat that
     * convertRTCPixelFormat maps to 0 throws here before the state checks run. The listener is
     * wrapped in RTCRemoteVideoDataWrapper before it is passed to TRTC.
     */
    @Override
    public void setRemoteVideoRenderListener(String id, int pixelFormat, int bufferType, IRTCRemoteVideoRenderListener listener) throws IllegalStateException, IllegalArgumentException {
        int trtcPixelFormat = RTCConvertHelper.convertRTCPixelFormat(pixelFormat);
        int trtcBufferType = RTCConvertHelper.convertToTRTCBufferType(bufferType);
        if (TextUtils.isEmpty(id)
                || trtcPixelFormat == 0
                || trtcBufferType == 0) {
            String errMsg = "subroom setRemoteVideoRenderListener,parms error."
                    + id + "|"
                    + pixelFormat + "|"
                    + bufferType + "|"
                    + listener;
            RTCLog.e(TAG, errMsg);
            throw new IllegalArgumentException(errMsg);
        }
        makeSureInRoom("setRemoteVideoRenderListener");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.setRemoteVideoRenderListener(id,
                trtcPixelFormat,
                trtcBufferType,
                new RTCRemoteVideoDataWrapper(listener));
    }

    /**
     * Rejecting null keeps mRoomListener always callable.
     */
    @Override
    public void setSubRoomListener(IRTCSubRoomListener listener) throws IllegalArgumentException {
        RTCLog.i(TAG, "subroom setSubRoomListener: " + listener);
        if (listener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        mRoomListener = listener;
    }

    /**
     * fps must lie in 5 to 20 inclusive, so 4 and 21 throw. There is no in-room check.
     */
    @Override
    public void setVideoMuteImage(Bitmap image, int fps) throws IllegalArgumentException {
        if (fps < 5 || fps > 20) {
            throw new IllegalArgumentException("subroom fps except [5, 20]. but " + fps);
        }
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.setVideoMuteImage(image, fps);
    }

    /**
     * Any existing view for the id is reset before a new TXCloudVideoView is obtained for the
     * given container. mContext is read into a local because destroySubRoom sets it to null. Only
     * the big stream is shown.
     */
    @Override
    public void startRemoteView(final String id, final WeakReference<ViewGroup> viewGroupRef) throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "subroom startRemoteView. " + id + "/ " + viewGroupRef);
        makeSureInRoom("subroom startRemoteView");
        makeSureValidTrtcCloud(mSubCloud);
        RTCRemoteViewManager.resetView(id);
        Context context = mContext;
        if (context == null) {
            RTCLog.e(TAG, "startRemoteView. mContext == null");
            throw new IllegalArgumentException("mContext == null");
        }
        TXCloudVideoView txCloudVideoView = RTCRemoteViewManager.getTxCloudVideoView(id, viewGroupRef, context);
        mSubCloud.startRemoteView(id, TRTCCloudDef.TRTCVideoStreamTypeBig, txCloudVideoView);
    }

    /**
     * Stops every remote view in this sub-room after the in-room and cloud checks.
     */
    @Override
    public void stopAllRemoteView() throws IllegalStateException {
        RTCLog.d(TAG, "subroom stopAllRemoteView. ");
        makeSureInRoom("stopAllRemoteView");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.stopAllRemoteView();
    }

    /**
     * The view manager entry is cleared before the checks, so local view cleanup still happens if
     * a check then throws.
     */
    @Override
    public void stopRemoteView(String id) throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "subroom stopRemoteView. " + id);
        RTCRemoteViewManager.clearView(id);
        makeSureInRoom("stopRemoteView");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.stopRemoteView(id);
    }

    /**
     * Only 0 and 1 are accepted; they are converted to TRTC role values before switching.
     */
    @Override
    public void switchRole(int role) throws IllegalStateException, IllegalArgumentException {
        if (role != 0 && role != 1) {
            RTCLog.e(TAG, "subRoom switchRole, get Error role value: " + role);
            throw new IllegalArgumentException(("Error role value"));
        }
        RTCLog.i(TAG, "subRoom switchRole role:" + role);
        makeSureInRoom("subRoom switchRole");
        makeSureValidTrtcCloud(mSubCloud);
        mSubCloud.switchRole(RTCConvertHelper.convertRTCRoleType(role));
    }

    /**
     * Accepts 1 through 0xfffffffe (4294967294) inclusive; both 0 and 4294967295 are rejected.
     */
    private boolean isValidRoomId(long id) {
        return id >= 1 && id <= 0xfffffffeL;
    }
}
