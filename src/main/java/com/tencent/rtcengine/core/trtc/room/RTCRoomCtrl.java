/*
 * Wraps a TRTCCloud instance as the main room controller. Public calls are checked for arguments,
 * room state and a live cloud, converted by RTCConvertHelper, forwarded to the cloud and reported
 * to the RTCRoomEventPublisher. Cloud events come back through the same object, which updates its
 * room state, publishes plugin events and re-posts each callback onto the listener handler for the
 * room listener. The state moves from 1 to 2 in enterRoom, then to 3 or back to 1 in onEnterRoom,
 * and back to 1 on exit, and many calls require the in-room state. Volume and quality data from
 * callbacks are cached under locks for polling, sub-rooms are kept in a map keyed by room id, and
 * resetRoomCtrl detaches the controller from the engine.
 */
package com.tencent.rtcengine.core.trtc.room;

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
import com.tencent.rtcengine.api.room.IRTCRoomCtrl;
import com.tencent.rtcengine.api.room.IRTCRoomListener;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.subroom.IRTCSubRoomCtrl;
import com.tencent.rtcengine.core.trtc.engine.IRTCAudioFrameManager;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.plugin.api.RTCEventParams;
import com.tencent.rtcengine.core.trtc.room.subroom.IRTCSubRoomCallback;
import com.tencent.rtcengine.core.trtc.room.subroom.RTCSubRoomCtrl;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCStatistics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts both as the caller-facing room API and as the receiver of cloud events through the on*
 * overrides; the IRTCSubRoomCallback side lets sub-rooms remove themselves from mSubCloudHashMap.
 */
public class RTCRoomCtrl implements IRTCRoomCtrl, IRTCInnerRoomCtrl, IRTCInnerRoomListener,
        IRTCSubRoomCallback {

    private static final String TAG = "RTCRoomCtrl";

    /**
     * Handler that listener callbacks are posted to; set through setListenerHandler, which also
     * copies it into every existing sub-room, and handed to each sub-room created later.
     */
    private Handler mListenerHandler;
    /**
     * Null after resetRoomCtrl or when constructed without an engine context; every cloud call
     * first passes makeSureValidTrtcCloud, which turns that into an IllegalStateException.
     */
    private TRTCCloud mTrtcCloud;
    /**
     * Copied into each TRTCParams in enterRoom, overwriting whatever the converted room params
     * held.
     */
    private int mSdkAppId;
    /**
     * Latest volume list from onRemoteUserVoiceVolume; the reference is replaced whole, and both
     * the swap and the reads in getDynamicVolume hold mVolumeLock.
     */
    private ArrayList<TRTCCloudDef.TRTCVolumeInfo> mTrtcVolumeInfo = new ArrayList<>();
    private final Object mVolumeLock = new Object();
    /**
     * Single instance refreshed in place by onStatistics and cleared by resetRoomCtrl, both under
     * this object's own monitor.
     */
    private final RTCQualityStatistics mRtcQualityStatistics = new RTCQualityStatistics();

    /**
     * Starts as the default listener and is never null: setRoomListener rejects null and
     * resetRoomCtrl restores the default.
     */
    private IRTCRoomListener mRoomListener = RTCDefaultRoomListener.getInstance();
    private Context mContext;
    /**
     * Only pushed to the cloud inside enterRoom, so a change takes effect at the next room entry.
     */
    private boolean mEnableCustomVideoCapture = true;
    /**
     * Holds the room state driven by enterRoom, onEnterRoom, exitRoom and onExitRoom.
     */
    private final RTCRoomStateMgr mRoomStateMgr = new RTCRoomStateMgr();
    // 1 = H264, 2 = HEVC
    private int mEncodeType = 1;
    /**
     * Sub-room controllers keyed by room id; every access is synchronized on the map itself.
     */
    private final HashMap<Long, RTCSubRoomCtrl> mSubCloudHashMap = new HashMap<>();
    /**
     * User id of the current entry, set in enterRoom and cleared in exitRoom; getDynamicVolume
     * uses it to match the local user's volume entry.
     */
    private String mUserId;
    private IRTCAudioFrameManager mAudioFrameManager;

    public RTCRoomCtrl(ITRTCEngineContext trtcEngineContext) {
        // Without a context the constructor only logs, leaving the cloud and other references null
        // so later cloud calls fail in makeSureValidTrtcCloud.
        if (trtcEngineContext == null) {
            RTCLog.e(TAG, "RTCRoomCtrl: trtcEngineContext = null!");
            return;
        }
        mEngineContext = trtcEngineContext;

        mTrtcCloud = trtcEngineContext.getTRTCCloud();
        mContext = trtcEngineContext.getContext();
        mSdkAppId = trtcEngineContext.getSdkAppID();
        mAudioFrameManager = trtcEngineContext.getRTCAudioFrameManager();

        // Hands the engine's plugin manager to the shared event publisher that the methods below
        // report through.
        RTCRoomEventPublisher.getInstance().setPluginManager(
                trtcEngineContext.getRTCPluginManager());
        RTCLog.i(TAG, "RTCRoomCtrl: " + mTrtcCloud + "/" + mSdkAppId + "/" + mContext);

    }

    /**
     * Kept to build sub-room controllers in createSubRoom; cleared by resetRoomCtrl.
     */
    private ITRTCEngineContext mEngineContext;

    /**
     * Logs the old and new state before storing it, so each transition shows in the log.
     */
    private void changeToState(int state) {
        RTCLog.d(TAG, "changeToState: mInRoom: " + mRoomStateMgr.getRoomState() + " -> " + state);
        mRoomStateMgr.changeToState(state);
    }

    /**
     * 判断当次enterRoom是否合法。
     * 1 room未执行enterRoom  2 room正在enterRoom  3 room执行enterRoom成功
     */
    private void isValidToEnterRoom() throws IllegalStateException {
        // Only state 1 passes, so a second enterRoom while entering (2) or entered (3) throws
        // until exitRoom or a failed onEnterRoom sets 1 again.
        if (mRoomStateMgr.getRoomState() != 1) {
            throw new IllegalStateException("enterRoom " + "mInRoom: " + mRoomStateMgr.getRoomState());
        }
    }

    /**
     * 确保已调用过enterRoom。否则将触发IllegalStateException。
     */
    private void makeSureInRoom(String apiInfo) throws IllegalStateException {
        if (!mRoomStateMgr.isInRoom()) {
            throw new IllegalStateException(apiInfo + " state: not in room!");
        }
    }

    private void makeSureValidTrtcCloud(TRTCCloud trtcCloud) throws IllegalStateException {
        if (trtcCloud == null) {
            RTCLog.e(TAG, "trtcCloud == null!");
            throw new IllegalStateException("trtcCloud == null!");
        }
    }

    private void onEncodeTypeChangedEvent(Object data) {
        // Data that is not a Bundle is ignored and no callback fires. A type of 1 is reported as 2
        // and any other value, including a missing key that Bundle.getInt reads as 0, is reported
        // as 1, matching the 1 = H264, 2 = HEVC values of mEncodeType.
        if (data != null && data instanceof Bundle) {
            Bundle bundle = (Bundle) data;
            int type = bundle.getInt("type");
            if (type == 1) {
                RTCLog.i(TAG, "current encoder is h265");
                final int encodeType = 2;
                RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                        () -> mRoomListener.onEncodeTypeChanged(encodeType));
            } else {
                RTCLog.i(TAG, "current encoder is h264");
                final int encodeType = 1;
                RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                        () -> mRoomListener.onEncodeTypeChanged(encodeType));
            }
        }
    }

    // 以下为TRTC EVENT

    @Override
    public void onConnectOtherRoom(String s, int i, String s1) {
        // Each callback below follows one pattern: log, publish to the event publisher where it
        // applies, then post to mRoomListener on the listener handler; the lambda reads
        // mRoomListener when it runs, so a listener set in between is the one called.
        RTCLog.i(TAG, "onConnectOtherRoom. userId: " + s + ",errCode: " + i + ",msg: " + s1);
        RTCRoomEventPublisher.getInstance().publishConnectOtherRoomResult(s, i, s1);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onConnectOtherRoom(s, i, s1));
    }

    @Override
    public void onDisConnectOtherRoom(int i, String s) {
        RTCLog.i(TAG, "onDisConnectOtherRoom. errCode: " + i + ",msg: " + s);
        RTCRoomEventPublisher.getInstance().publishDisConnectRoomResult(i, s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onDisConnectOtherRoom(i, s));
    }

    @Override
    public void onEnterRoom(long errCode, String errMsg) {
        RTCLog.i(TAG, "onEnterRoom. errCode:" + errCode + ",msg: " + errMsg);

        // A positive errCode counts as success and moves to state 3; zero or negative goes back to
        // 1 so enterRoom can be retried. Example: 320 gives state 3 and a callback code of 0, -100
        // gives state 1 and -100, and 0 gives state 1 and 0.
        changeToState(errCode > 0 ? 3 : 1);
        RTCRoomEventPublisher.getInstance().publishEnterRoomResult(errCode);
        // The publisher gets the raw code while the listener gets 0 for any success, not the
        // positive value.
        final long errCodeCallback = errCode > 0 ? 0 : errCode;

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onEnterRoom(errCodeCallback, errMsg));
    }

    @Override
    public void onEvent(int eventId, int i1, String s, Object o) {
        RTCLog.i(TAG, "onEvent. eventId: " + eventId + ",errorCode: " + i1 + ",msg: " + s);

        // Only eventId 1001 is published, as a warning.
        if (eventId == 1001) {
            RTCRoomEventPublisher.getInstance().publishWarning(i1, s, o);
        }

        // The 1001/1104 pair is turned into onEncodeTypeChanged and, because of the return, never
        // reaches the listener's onEvent; every other event is forwarded as is.
        if (eventId == 1001 && i1 == 1104) {
            onEncodeTypeChangedEvent(o);
            return;
        }

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onEvent(eventId, i1, s, o));
    }

    @Override
    public void onExitRoom(int i) {
        RTCLog.i(TAG, "onExitRoom. reason:" + i);
        // Sets state 1 whether or not exitRoom already did, so enterRoom is allowed again after
        // any exit the cloud reports.
        changeToState(1);
        RTCRoomEventPublisher.getInstance().publishExitRoomResult(i);

        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onExitRoom(i));
    }

    @Override
    public void onFirstAudioFrameReceived(String s) {
        RTCLog.i(TAG, "onFirstAudioFrameReceived. id:" + s);
        RTCRoomEventPublisher.getInstance().publishFirstAudioFrameReceived(s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onFirstAudioFrameReceived(s));

    }

    @Override
    public void onFirstLocalAudioFrameSent() {
        RTCLog.i(TAG, "onFirstLocalAudioFrameSent. ");
        RTCRoomEventPublisher.getInstance().publishFirstAudioFrameSent();
        // Unlike the lambdas, this method reference binds the listener current at posting time, so
        // a listener swapped before the post runs is not the one called.
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, mRoomListener::onFirstLocalAudioFrameSent);
    }

    @Override
    public void onFirstLocalVideoFrameSent(int i) {
        RTCLog.i(TAG, "onFirstLocalVideoFrameSent. streamType:" + i);
        RTCRoomEventPublisher.getInstance().publishFirstVideoFrameSent(i);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onFirstLocalVideoFrameSent(i));

    }

    @Override
    public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
        RTCLog.d(TAG, "onMissCustomCmdMsg. userId:" + s + ",cmdID: " + i + ",errCode: " + i1);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onMissCustomCmdMsg(s, i, i1, i2));
    }

    @Override
    public void onMixTranscodingConfig(int i, String s) {
        RTCLog.i(TAG, "onMixTranscodingConfig. errCode: " + i + ",msg: " + s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onMixTranscodingConfig(i, s));

    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality,
                                 ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        // Network quality is only published, not forwarded to the room listener.
        RTCRoomEventPublisher.getInstance().publishNetQuality(trtcQuality, arrayList);
    }

    @Override
    public void onReceivedSEIMsg(String s, byte[] bytes) {
        RTCLog.d(TAG, "onReceivedSEIMsg. id:" + s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onReceivedSEIMsg(s, bytes));
    }

    @Override
    public void onRecvCustomCmdMsgReceived(String s, int i, int i1, byte[] bytes) {
        RTCLog.d(TAG, "onRecvCustomCmdMsgReceived. userId:" + s + ",cmdID: " + i + ",seq: " + i1);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onRecvCustomCmdMsgReceived(s, i, i1, bytes));
    }

    @Override
    public void onRemoteUserAudioAvailable(String s, boolean b) {
        RTCLog.i(TAG, "onRemoteUserAudioAvailable. id:" + s + " / " + b);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserAudioAvailable(s, b));
    }

    @Override
    public void onRemoteUserEnterRoom(String s) {
        RTCLog.i(TAG, "onRemoteUserEnterRoom. id:" + s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserEnterRoom(s));
    }

    @Override
    public void onRemoteUserFirstVideoFrameReceived(String s, int streamType, int width, int height) {
        RTCLog.d(TAG, "onRemoteUserFirstVideoFrameReceived. id:" + s + " / " + streamType + " / " + width + "x" + height);
        RTCEventParams.FirstVideoFrameRecvParam param = new RTCEventParams.FirstVideoFrameRecvParam.Builder().
                setUserId(s).setStreamType(streamType).setWidth(width).setHeight(height).build();
        RTCRoomEventPublisher.getInstance().publishFirstVideoFrameReceived(param);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onRemoteUserFirstVideoFrameReceived(s, streamType, width, height));
    }

    @Override
    public void onRemoteUserLeaveRoom(String s, int i) {
        RTCLog.d(TAG, "onRemoteUserLeaveRoom. id:" + s + " / " + i);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onRemoteUserLeaveRoom(s, i));

    }

    @Override
    public void onRemoteUserVideoAvailable(String s, boolean b) {
        RTCLog.i(TAG, "onRemoteUserVideoAvailable. id:" + s + " / " + b);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler,
                () -> mRoomListener.onRemoteUserVideoAvailable(s, b));
    }

    @Override
    public void onRemoteUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int i) {
        // Stores the cloud's list reference itself; the total-volume argument is dropped.
        synchronized (mVolumeLock) {
            mTrtcVolumeInfo = arrayList;
        }
    }

    @Override
    public void onStatistics(TRTCStatistics trtcStatistics) {
        // Published even when null; only a non-null report is converted into the cached
        // statistics.
        RTCRoomEventPublisher.getInstance().publishStatistics(trtcStatistics);
        synchronized (mRtcQualityStatistics) {
            if (trtcStatistics != null) {
                RTCConvertHelper.convertToRTCQuality(mRtcQualityStatistics, trtcStatistics);
            }
        }
    }

    @Override
    public void onSwitchRole(int i, String s) {
        RTCLog.i(TAG, "onSwitchRole. errCode: " + i + ",msg: " + s);
        RTCRoomEventPublisher.getInstance().publishSwitchRoleResult(i, s);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onSwitchRole(i, s));
    }

    @Override
    public void onSwitchRoom(int i, String s) {
        RTCLog.i(TAG, "onSwitchRoom. errCode: " + i + ",msg: " + s);
        // Unlike onSwitchRole, the switch-room result is not published, only forwarded.
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> mRoomListener.onSwitchRoom(i, s));
    }

    // 以下为 IRTCRoomCtrl

    @Override
    public void connectOtherRoom(RTCRoomParams rtcRoomParams) throws IllegalStateException, IllegalArgumentException {
        if (rtcRoomParams == null) {
            RTCLog.e(TAG, "connectOtherRoom, param == null. ");
            throw new IllegalArgumentException("param == null");
        }
        // The JSON is built before the room-state checks, so a null param throws
        // IllegalArgumentException even outside a room; a JSON error only logs and returns without
        // calling the cloud.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomId", (int) rtcRoomParams.getRoomId());
            jsonObject.put("userId", rtcRoomParams.getUserId());
        } catch (Exception e) {
            RTCLog.e(TAG, e.getMessage());
            return;
        }
        RTCLog.i(TAG, "connectOtherRoom json:" + jsonObject.toString());

        // The cloud call and the publish happen only after both checks pass, and both receive the
        // same JSON text.
        makeSureInRoom("connectOtherRoom");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.ConnectOtherRoom(jsonObject.toString());
        RTCRoomEventPublisher.getInstance().publishConnectOtherRoom(jsonObject.toString());
    }

    @Override
    public IRTCSubRoomCtrl createSubRoom(long roomId) throws IllegalArgumentException, IllegalStateException {
        // Sub-rooms need no in-room state, only a valid id and a live cloud.
        if (!isValidRoomId(roomId)) {
            RTCLog.e(TAG, "createSubRoom, invaild roomid. " + roomId);
            throw new IllegalArgumentException("invaild roomid.");
        }
        makeSureValidTrtcCloud(mTrtcCloud);
        synchronized (mSubCloudHashMap) {
            // Creation is refused once the map holds 9 or more entries, so at most 9 sub-rooms
            // coexist (with 8 present the size check still passes), and an id already in the map
            // is refused too.
            if (mSubCloudHashMap.size() > 8 || mSubCloudHashMap.containsKey(roomId)) {
                throw new IllegalArgumentException("subroom.size > 8 or contains " + roomId);
            }
            // The sub-room gets this controller as its callback so onDestroySubRoom can remove it,
            // and the current listener handler so its callbacks post to the same thread.
            RTCSubRoomCtrl subRoomCtrl = new RTCSubRoomCtrl(mEngineContext, roomId, this);
            subRoomCtrl.setListenerHandler(mListenerHandler);
            mSubCloudHashMap.put(roomId, subRoomCtrl);
            return subRoomCtrl;
        }
    }

    private boolean isValidRoomId(long roomId) {
        // Accepts 1 through 4294967294 inclusive; 0 and 4294967295 fail.
        return roomId >= 1 && roomId <= 0xfffffffeL;
    }

    @Override
    public void disableSendLocalVideo(boolean disable) {
        // No in-room check here, so local video can be muted before entering.
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.muteLocalVideo(disable);
    }

    @Override
    public void disconnectOtherRoom() throws IllegalStateException {
        RTCLog.i(TAG, "disconnectOtherRoom.");
        makeSureInRoom("disconnectOtherRoom");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.DisconnectOtherRoom();
        RTCRoomEventPublisher.getInstance().publishDisConnectOtherRoom();
    }

    @Override
    public void enableCustomVideoCapture(boolean enable) {
        // Stored only; enterRoom pushes it to the cloud, while exitRoom disables capture on the
        // cloud without changing this flag, so the next entry reapplies it.
        this.mEnableCustomVideoCapture = enable;
    }

    @Override
    public void enterRoom(RTCRoomParams param) throws IllegalStateException, IllegalArgumentException {
        if (param == null) {
            RTCLog.e(TAG, "enterRoom, param == null. ");
            throw new IllegalArgumentException("param == null");
        }
        if (!isValidRoomId(param.getRoomId())) {
            RTCLog.e(TAG, "enterRoom, invaild roomid. " + param.getRoomId());
            throw new IllegalArgumentException("invaild roomid.");
        }
        // Conversion and the sdkAppId fill-in happen before the state check, so argument errors
        // are reported first.
        TRTCCloudDef.TRTCParams trtcParams = RTCConvertHelper.convertRoomParams(param);
        trtcParams.sdkAppId = mSdkAppId;
        RTCLog.i(TAG, "enterRoom userId:" + trtcParams.userId + " role:" + trtcParams.role
                + " roomId:" + trtcParams.roomId + " scene:" + param.getScene());

        isValidToEnterRoom();
        makeSureValidTrtcCloud(mTrtcCloud);
        mUserId = trtcParams.userId;
        // HEVC encoding is requested only when setVideoEncodeType chose 2.
        if (mEncodeType == 2) {
            mTrtcCloud.callExperimentalAPI("{\"api\": \"enableHevcEncode\",\"params\": {\"enable\":1}}");//开启h265编码
            RTCLog.i(TAG, "enableHevcEncode");
        }

        //开启SEI 透传 payloadType 传5
        mTrtcCloud.callExperimentalAPI("{\"api\": \"setSEIPayloadType\",\"params\": {\"payloadType\":5}}");
        // Custom capture and the SEI payload setting are sent to the cloud before enterRoom is
        // called.
        mTrtcCloud.enableCustomVideoCapture(mEnableCustomVideoCapture);
        mTrtcCloud.enterRoom(trtcParams, RTCConvertHelper.convertRTCScene(param.getScene()));
        RTCRoomEventPublisher.getInstance().publishEnterRoom(trtcParams, param.getScene());
        // State 2 marks an entry in progress; onEnterRoom later moves it to 3 or back to 1.
        changeToState(2);
    }

    @Override
    public void exitRoom() throws IllegalStateException {
        RTCLog.i(TAG, "exitRoom enter.");
        // No in-room check, so exitRoom also works while entering or already out; it sets state 1
        // at once instead of waiting for onExitRoom.
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.enableCustomVideoCapture(false);
        mTrtcCloud.exitRoom();
        // Clearing the id stops getDynamicVolume from matching the local user's entry.
        mUserId = null;
        changeToState(1);
        RTCRoomEventPublisher.getInstance().publishExitRoom();
    }

    @Override
    public long getDynamicVolume(String userid) {
        RTCLog.d(TAG, "getDynamicVolume. " + userid);
        // Null or empty ids give 0, the same value as an unknown user.
        if (TextUtils.isEmpty(userid)) {
            return 0;
        }
        synchronized (mVolumeLock) {
            // An entry with an empty userId belongs to the local user, so it matches only when the
            // queried id is the one used in enterRoom. Example: with mUserId "a" and entries ("",
            // 40) and ("b", 70), "a" returns 40, "b" returns 70 and "c" falls through to 0; the
            // first match in list order wins.
            boolean isUserID = !TextUtils.isEmpty(mUserId) && mUserId.equals(userid);
            for (TRTCCloudDef.TRTCVolumeInfo volumeInfo : mTrtcVolumeInfo) {
                if (isUserID && TextUtils.isEmpty(volumeInfo.userId)) {
                    return volumeInfo.volume;
                }
                if (userid.equals(volumeInfo.userId)) {
                    return volumeInfo.volume;
                }
            }
        }
        return 0;
    }

    @Override
    public RTCQualityStatistics getQualityStatistics() {
        // Returns the shared instance that onStatistics keeps updating, not a snapshot.
        return mRtcQualityStatistics;
    }

    @Override
    public void muteAllRemoteAudio(boolean isMute) throws IllegalStateException, IllegalArgumentException {
        RTCLog.d(TAG, "muteAllRemoteAudio. " + isMute);
        makeSureInRoom("muteAllRemoteAudio");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.muteAllRemoteAudio(isMute);
    }

    @Override
    public void muteRemoteAudio(String userid, boolean isMute) throws IllegalStateException, IllegalArgumentException {
        RTCLog.d(TAG, "muteRemoteAudio. " + userid + " / " + isMute);
        makeSureInRoom("muteRemoteAudio");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.muteRemoteAudio(userid, isMute);
    }

    @Override
    public void onDestroySubRoom(IRTCSubRoomCtrl subCloud) {
        synchronized (mSubCloudHashMap) {
            // Called back by a sub-room; removal is by its room id, and an id not in the map
            // leaves the map unchanged.
            mSubCloudHashMap.remove(subCloud.getRoomId());
        }
    }

    @Override
    public void setRoomListener(IRTCRoomListener l) throws IllegalArgumentException {
        RTCLog.i(TAG, "setRoomListener: " + l);
        if (l == null) {
            throw new IllegalArgumentException("listener == null");
        }
        this.mRoomListener = l;
    }

    @Override
    public void setVideoEncodeType(int type) throws IllegalArgumentException {
        RTCLog.i(TAG, "setVideoEncodeType. " + type);
        // Only 1 (H264) and 2 (HEVC) are accepted; the value is used at the next enterRoom.
        if (type != 1 &&
                type != 2) {
            throw new IllegalArgumentException("invalid codec type " + type);
        }
        this.mEncodeType = type;
    }

    @Override
    public void setVideoMuteImage(Bitmap bitmap, int fps) throws IllegalArgumentException {
        // fps must lie in 5..20 inclusive; the check runs before the cloud check and there is no
        // in-room requirement.
        if (fps < 5 || fps > 20) {
            throw new IllegalArgumentException("fps except [5, 20]. but " + fps);
        }
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.setVideoMuteImage(bitmap, fps);
    }

    @Override
    public void startRemoteView(String userid, WeakReference<ViewGroup> rendView)
            throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "startRemoteView. " + userid + "/ " + rendView);

        makeSureInRoom("startRemoteView");
        makeSureValidTrtcCloud(mTrtcCloud);
        // The cached view for this user is reset before the context check, so it is reset even
        // when the call then throws for a missing context.
        RTCRemoteViewManager.resetView(userid);
        Context context = mContext;
        if (context == null) {
            RTCLog.e(TAG, "startRemoteView. mContext == null");
            throw new IllegalArgumentException("mContext == null");
        }

        // The view comes from RTCRemoteViewManager for this user and container and is started on
        // stream type 0.
        TXCloudVideoView videoView = RTCRemoteViewManager.getTxCloudVideoView(userid, rendView, context);
        mTrtcCloud.startRemoteView(userid, 0, videoView);
    }

    @Override
    public void stopAllRemoteView() throws IllegalStateException {
        RTCLog.d(TAG, "stopAllRemoteView. ");
        makeSureInRoom("stopAllRemoteView");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.stopAllRemoteView();
    }

    @Override
    public void stopRemoteView(String userid) throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "stopRemoteView. " + userid);
        // The cached view is cleared before the state checks, so it is cleared even when the call
        // then throws.
        RTCRemoteViewManager.clearView(userid);

        makeSureInRoom("stopRemoteView");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.stopRemoteView(userid);
    }

    @Override
    public void switchRole(int role) throws IllegalStateException, IllegalArgumentException {
        // Only roles 0 and 1 are accepted; RTCConvertHelper maps them to the cloud's role type and
        // the publisher gets the raw value.
        if (role != 0 && role != 1) {
            RTCLog.e(TAG, "switchRole, get Error role value: " + role);
            throw new IllegalArgumentException("Error role value");
        }
        RTCLog.i(TAG, "switchRole role:" + role);
        makeSureInRoom("switchRole");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.switchRole(RTCConvertHelper.convertRTCRoleType(role));
        RTCRoomEventPublisher.getInstance().publishSwitchRole(role);
    }

    @Override
    public void switchRoom(RTCRoomParams param) throws IllegalStateException, IllegalArgumentException {
        if (param == null) {
            RTCLog.e(TAG, "switchRoom, param == null. ");
            throw new IllegalArgumentException("param == null");
        }
        // Conversion happens before the in-room check, and unlike enterRoom the room id is not
        // range-checked here.
        TRTCCloudDef.TRTCSwitchRoomConfig trtcParams = RTCConvertHelper.convertToTRTCSwitchRoomConfig(param);
        RTCLog.i(TAG, "switchRoom roomId:" + trtcParams.roomId);
        makeSureInRoom("switchRoom");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.switchRoom(trtcParams);
    }

    @Override
    public boolean sendSEIMsg(byte[] data, int repeatCount) throws IllegalStateException, IllegalArgumentException {
        makeSureInRoom("sendSEIMsg");
        makeSureValidTrtcCloud(mTrtcCloud);
        // Returns the cloud's own result for the send.
        return mTrtcCloud.sendSEIMsg(data, repeatCount);
    }

    public void setListenerHandler(@NonNull Handler handler) {
        // The new handler is also pushed to every existing sub-room, so all callbacks move to it
        // together; later sub-rooms pick it up in createSubRoom.
        mListenerHandler = handler;
        synchronized (mSubCloudHashMap) {
            for (RTCSubRoomCtrl roomCtrl : mSubCloudHashMap.values()) {
                roomCtrl.setListenerHandler(handler);
            }
        }
    }

    @Override
    public void setMixTranscodingConfig(RTCTranscodingConfig config) throws IllegalStateException {
        makeSureInRoom("setMixTranscodingConfig");
        makeSureValidTrtcCloud(mTrtcCloud);
        // A null config is passed to the cloud as null rather than rejected.
        mTrtcCloud.setMixTranscodingConfig(config == null ?
                null : RTCConvertHelper.convertRTCTranscodingConfig(config));
    }

    @Override
    public void setRemoteAudioFrameListener(IRTCRemoteAudioFrameListener l) {
        RTCLog.i(TAG, "setRemoteAudioFrameListener: " + l);
        // Delegates to the engine's audio frame manager without any state or cloud check.
        mAudioFrameManager.setRemoteAudioFrameListener(l);
    }

    @Override
    public void setRemoteRenderParams(String userId, RTCRenderParams param)
            throws IllegalStateException, IllegalArgumentException {
        RTCLog.i(TAG, "setRemoteRenderParams. " + userId);
        if (param == null) {
            RTCLog.e(TAG, "setRemoteRenderParams, param == null. ");
            throw new IllegalArgumentException("param == null");
        }
        // Stream type 0 is used for the render params, as in startRemoteView.
        TRTCCloudDef.TRTCRenderParams renderParams = RTCConvertHelper.convertRenderParams(param);
        makeSureInRoom("setRemoteRenderParams");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.setRemoteRenderParams(userId, 0, renderParams);
    }

    @Override
    public void setRemoteVideoRenderListener(String userId, int rtcPixelFormat, int rtcBufferType, IRTCRemoteVideoRenderListener listener)
            throws IllegalStateException, IllegalArgumentException {
        int format = RTCConvertHelper.convertRTCPixelFormat(rtcPixelFormat);
        int bufferType = RTCConvertHelper.convertToTRTCBufferType(rtcBufferType);
        // A zero from either conversion counts as an unsupported value; the listener itself may be
        // null and is still wrapped.
        if (TextUtils.isEmpty(userId) || format == 0 || bufferType == 0) {
            String ErrorMsg = "setRemoteVideoRenderListener,parms error." + userId + "|" + rtcPixelFormat + "|" + rtcBufferType + "|" + listener;
            RTCLog.e(TAG, ErrorMsg);
            throw new IllegalArgumentException(ErrorMsg);
        }
        makeSureInRoom("setRemoteVideoRenderListener");
        makeSureValidTrtcCloud(mTrtcCloud);
        mTrtcCloud.setRemoteVideoRenderListener(userId, format, bufferType,
                new RTCRemoteVideoDataWrapper(listener));
    }

    /**
     * Does nothing; encode-type changes reach the room listener through onEncodeTypeChangedEvent
     * instead.
     */
    @Override
    public void onEncodeTypeChanged(int i) {

    }

    public void resetRoomCtrl() {
        // Drops the cloud, context, handler and engine context, so later cloud calls throw
        // IllegalStateException, and puts the default listener back.
        mTrtcCloud = null;
        mContext = null;
        mListenerHandler = null;
        mEngineContext = null;
        mRoomListener = RTCDefaultRoomListener.getInstance();
        synchronized (mSubCloudHashMap) {
            // Sub-rooms are only forgotten here; nothing is called on them.
            mSubCloudHashMap.clear();
        }

        // Each cache is cleared under the same lock its writer uses, so a concurrent callback
        // cannot interleave with the clear.
        synchronized (mRtcQualityStatistics) {
            mRtcQualityStatistics.localStatistics.clear();
            mRtcQualityStatistics.remoteStatistics.clear();
        }
        synchronized (mVolumeLock) {
            mTrtcVolumeInfo.clear();
        }

    }
}
