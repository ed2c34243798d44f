/*
 * Runs an audience member's side of a real-time room through an injected engine. It enters and
 * leaves the room, manages the microphone source, shows remote users' video, and turns engine
 * events into player status callbacks. The setters must run before enterRoom: init gives the
 * context and callback, while setTRTCEngine, setServiceAdapter and setTRTCConfigService give the
 * collaborators that enterRoom, logging and the periodic tasks use. As the engine's room listener,
 * it tracks which remote users have video available and which already have a view, and it forwards
 * enter-room results and SEI data to registered listeners. Two self-rescheduling tasks run on the
 * logic thread: one pushes a black bitmap frame in audio-only mode, the other sends the local
 * volume as SEI after the microphone starts.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;
import com.tencent.ilivesdk.basemediaservice.proxy.HearMediaInfoInterface;
import com.tencent.ilivesdk.trtcservice.config.TRTCRoomListener;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCGearParam;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCQualityStatistics;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceAdapter;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;
import com.tencent.ilivesdk.trtcservice.sei.TRTCSeiUtil;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.audio.audiosource.IRTCMicSource;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCBitmapFrame;
import com.tencent.rtcengine.api.video.videosource.IRTCCustomBufferSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Serves both as the room-control service and, through TRTCRoomListener, as the listener the
 * engine calls back. enterRoom registers this instance, so the on* overrides below receive this
 * room's events.
 */
public class TRTCAudienceRoomCtrlService extends TRTCRoomListener
        implements TRTCRoomCtrlServiceInterface, HearMediaInfoInterface {
    private static final String TAG = "TRTCAudienceRoomCtrlService";
    private Context curContext;
    private IRTCEngine trtcEngine;
    private IRTCMicSource micSource = null;
    /**
     * Set true on enterRoom and on event 1004, and false on event 1002. The delayed
     * lost-connection task checks it, so a recovery or re-entry before the delay ends suppresses
     * the failure report.
     */
    private boolean connectFlag = false;
    private IPlayerStatusNotify playerCallback;
    private TRTCVideoParam currentVideoParam;
    private boolean isFirstFrame = true;
    /**
     * Read only when setTRTCVideoParam runs, where true selects resolution mode 0 and false
     * selects mode 1. Changing it has no effect until the next setTRTCVideoParam call.
     */
    private boolean isLandScape = false;
    private TRTCMediaRequestInfo mediaRequestInfo;

    /**
     * Synchronized for add and remove. The dispatch loops iterate over a copy, so a listener can
     * unregister itself during a callback without a ConcurrentModificationException.
     */
    private List<TRTCRoomCtrlListener> roomCtrlListeners = Collections
            .synchronizedList(new ArrayList<TRTCRoomCtrlListener>());
    private TRTCRoomServiceAdapter serviceAdapter;
    /**
     * Holds the single pending lost-connection report. It is replaced on each loss and removed on
     * recovery or exit.
     */
    private Runnable reconnectRunnable;
    /**
     * Maps each remote user id to the last video availability the engine reported. Entries are
     * added by onRemoteUserVideoAvailable, removed when that user leaves, and cleared on exit.
     */
    private final Map<String, Boolean> remoteUserMap = new ConcurrentHashMap<>();
    /**
     * Holds the ids whose remote view was started. isRemoteVideoWaitForConnect uses it to tell
     * waiting users from users already shown.
     */
    private final List<String> startedRemoteUserList = Collections.synchronizedList(new ArrayList<String>());
    private TRTCConfigServiceInterface trtcConfigService;
    //纯音频视频仅在开启该模式时，使用到
    private IRTCCustomBufferSource audioOnlySource;
    /**
     * Built lazily once and reused for every audio-only frame.
     */
    private RTCBitmapFrame rtcFrameForAudioOnly;
    /**
     * True only between a successful onEnterRoom (result 0) and onExitRoom. The volume SEI task
     * sends nothing while it is false.
     */
    private boolean hasEnterRoom = false;

    @Override
    public void init(Context context, IPlayerStatusNotify callback) {
        this.curContext = context;
        this.playerCallback = callback;
    }

    /**
     * Installs a custom buffer source in place of the engine's video source; the frame loop fills
     * this source. Until this runs, audioOnlySource is null and the loop skips filling.
     */
    private void initForAudioOnly() {
        audioOnlySource = trtcEngine.getRTCProxyFactory().getVideoSourceFactory()
                .createVideoSource(IRTCCustomBufferSource.class);
        trtcEngine.getVideoSourceCtrl().setVideoSource(audioOnlySource);
        //纯音频模式下设置最小的视频分辨率即可，这里是100模式
        RTCVideoQualityParams videoQualityParams = new RTCVideoQualityParams.Builder()
                .setVideoResolution(100)
                .setVideoFps(VIDEO_FPS)
                .setVideoBitRate(VIDEO_BIT_RATE)
                .setMinVideoBitRate(MIN_VIDEO_BIT_RATE)
                .setVideoResolutionMode(1) //竖屏模式
                .build();
        // Applies the fixed constants: fps 20, bitrate 120 and minimum bitrate 80, in portrait
        // mode.
        trtcEngine.setVideoQuality(videoQualityParams);
    }

    /**
     * 将TRTCVideoParam转换为RTCVideoQualityParams
     */
    private RTCVideoQualityParams parserRTCVideoQualityParams(TRTCVideoParam videoParam, boolean isLandScape) {
        // Copies fps, resolution level and both bitrates one-to-one, and always enables resolution
        // adjustment. For example, isLandScape true gives resolution mode 0.
        RTCVideoQualityParams.Builder videoQualityParamsBuilder = new RTCVideoQualityParams.Builder();
        videoQualityParamsBuilder.setEnableAdjustRes(true);
        videoQualityParamsBuilder.setVideoFps(videoParam.fps);
        videoQualityParamsBuilder.setVideoResolution(videoParam.resolutionLevel);
        videoQualityParamsBuilder.setVideoBitRate(videoParam.bitRate);
        videoQualityParamsBuilder.setMinVideoBitRate(videoParam.minBitRate);
        videoQualityParamsBuilder.setVideoResolutionMode(isLandScape ? 0 : 1);
        serviceAdapter.getLogger().d(TAG, "video param,fps:" + videoParam.fps + ",bitRate:" + videoParam.bitRate
                + ",minBitRate:" + videoParam.minBitRate + "reloutionMode:"
                + (isLandScape ? 0 : 1)

        );
        return videoQualityParamsBuilder.build();
    }

    /**
     * Reports through the callback twice: first a generic play failure with code 0 and a final
     * flag of false, where the network-weak and recovery reports pass true, then a start failure
     * carrying errorCode. The log line is written only when a callback exists.
     */
    private void playErrorCallback(int eventId, int errorCode, String title) {
        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", title + ":" + errorCode, "video break, errorCode=" + errorCode,
                    false);
            playerCallback.onPlayStartFailed(errorCode, title);
            LiveLogger.onlineLogImmediately().e("TRTC事件-上麦失败",
                    TAG, title + ":" + errorCode);
        }
    }

    /**
     * 连接异常的回调
     */
    private void playLostCallback(final int eventId, final int errorCode, final String title, final String msg) {
        // Cancels any earlier pending report, so at most one report is queued.
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }
        // The failure report is deferred. When the task runs, it returns without reporting if
        // connectFlag became true in the meantime.
        reconnectRunnable = new Runnable() {
            @Override
            public void run() {
                if (connectFlag) {
                    return;
                }
                if (playerCallback != null) {
                    playerCallback.onPlayFailed(eventId, errorCode + "", title + ":" + eventId,
                            msg, false);
                    playerCallback.onPlayExceptionFinish(eventId, title);
                }
                LiveLogger.onlineLogImmediately().e("TRTC事件-观众上麦异常",
                        TAG, "观众上麦异常:eventId=" + eventId
                                + ",errorCode=" + errorCode);
            }
        };
        // Posts the task on the UI thread with a 20 * 1000 delay.
        ThreadCenter.postDefaultUITask(reconnectRunnable, 20 * 1000);
    }

    /**
     * 网络不稳定的回调
     */
    private void playReconnectCallback() {
        // Reports with the flag true and changes no state. Any pending lost-connection report
        // stays queued.
        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", "你的网络不稳定",
                    "network weak, errorCode=0",
                    true);
        }
        LiveLogger.onlineLogImmediately().w("TRTC事件-网络不稳定",
                TAG, "->onAVEvent(eventId,subEventid).你的网络不稳定");
    }

    private void playRecoveryCallback() {
        // Removing the pending report means a loss followed by recovery within the delay produces
        // no failure callback.
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }

        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", "你的网络已恢复",
                    "network recover, Code=0",
                    true);
        }
        LiveLogger.onlineLogImmediately().w("TRTC事件-网络恢复",
                TAG, "->onAVEvent(eventId,subEventid).你的网络已恢复");
    }

    @Override
    public void setVideoLandscape(boolean flag) {
        isLandScape = flag;
    }

    @Override
    public boolean isRemoteVideoWaitForConnect(String userId) {
        if (remoteUserMap == null) {
            return false;
        }
        if (remoteUserMap.containsKey(userId) && !startedRemoteUserList.contains(userId)) {
            return remoteUserMap.get(userId);
        }
        return false;
    }

    @Override
    public void addTRTCRoomCtrlListener(TRTCRoomCtrlListener trtcRoomCtrlListener) {
        roomCtrlListeners.add(trtcRoomCtrlListener);
    }

    @Override
    public void removeTRTCRoomCtrlListener(TRTCRoomCtrlListener trtcRoomCtrlListener) {
        roomCtrlListeners.remove(trtcRoomCtrlListener);
    }

    @Override
    public void setVideoMuteImage(Bitmap image) {
        // Exceptions, including the NullPointerException from a missing engine, are logged and not
        // propagated.
        try {
            trtcEngine.getRoomCtrl().setVideoMuteImage(image, 10);
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    @Override
    public void disableSendLocalVideo(boolean flag) {
        try {
            // Same pattern: any exception from the engine is logged only.
            trtcEngine.getRoomCtrl().disableSendLocalVideo(flag);
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    @Override
    public void enterRoom(TRTCMediaRequestInfo mediaRequestInfo) {
        // Does nothing until setTRTCEngine has supplied an engine.
        if (trtcEngine == null) {
            return;
        }
        LiveLogger.d(TAG, "enterRoom");
        // Marks the room as connected before the engine answers, so any earlier pending
        // lost-connection task exits without reporting.
        connectFlag = true;
        this.mediaRequestInfo = mediaRequestInfo;
        RTCRoomParams rtcRoomParams = new RTCRoomParams.Builder()
                .setRoomId((int) mediaRequestInfo.roomId)
                .setUserId("" + mediaRequestInfo.anchorUin)
                .setRoleType(mediaRequestInfo.roleType)
                .setUserSig(mediaRequestInfo.rtcUserSig)
                .setScene(mediaRequestInfo.rtcScene)
                .setStreamId(mediaRequestInfo.streamId)
                .build();
        //进房打点分析
        LiveLogger.onlineLogImmediately().d("TRTC请求进房",
                TAG, "userId:" + mediaRequestInfo.anchorUin
                        + ",streamId:" + mediaRequestInfo.streamId);
        // When the config service reports encode type 1, encode type 2 is set on the room before
        // entering. trtcConfigService must already be set here.
        if (trtcConfigService.getVideoEncodeType() == 1) {
            trtcEngine.getRoomCtrl().setVideoEncodeType(2);
        }
        trtcEngine.getRoomCtrl().enterRoom(rtcRoomParams);
        // Registers this object so that onEnterRoom, onEvent and the remote-user callbacks receive
        // the engine's events.
        trtcEngine.getRoomCtrl().setRoomListener(this);
        //开启纯音频模式
        if (mediaRequestInfo.mLiveType == 1) {
            // The custom source must be installed before the frame loop starts pushing frames.
            initForAudioOnly();
            startSendFrameForAudioOnly();
        }
        //非静音时开启麦克风
        if (!mediaRequestInfo.mute) {
            // A muted request starts neither the microphone nor the volume SEI loop.
            startAudio();
        }
    }


    @Override
    public void exitRoom() {
        if (trtcEngine == null) {
            return;
        }
        // Stops the microphone and the frame loop before leaving. The volume task and any pending
        // lost report are then removed so neither fires after exit. hasEnterRoom is reset only
        // when onExitRoom arrives.
        pause();
        trtcEngine.getRoomCtrl().exitRoom();
        ThreadCenter.removeLogicTask(sendVolumeSeiRunnable);
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }
    }


    @Override
    public void onEnterRoom(long result, String errorMsg) {
        // Listeners hear every result, success or failure, before hasEnterRoom changes.
        for (TRTCRoomCtrlListener trtcRoomCtrlListener : new ArrayList<>(roomCtrlListeners)) {
            trtcRoomCtrlListener.onEnterRoom(result, errorMsg);
        }
        // Only zero counts as success; any other value is logged as a failure and leaves
        // hasEnterRoom unchanged.
        if (result == 0) {
            LiveLogger.onlineLogImmediately().i("TRTC进房成功",
                    "TRTCRoomListener", "enter room ok。cost time:" + result);
            hasEnterRoom = true;
        } else {
            LiveLogger.onlineLogImmediately().e("TRTC进房失败",
                    "TRTCRoomListener", "enter room error:" + result + "," + errorMsg);
        }
    }

    @Override
    public void onReceivedSEIMsg(String userId, byte[] data) {
        super.onReceivedSEIMsg(userId, data);
        // Passes the raw SEI bytes unchanged to each listener, on a copy of the list.
        for (TRTCRoomCtrlListener trtcRoomCtrlListener : new ArrayList<>(roomCtrlListeners)) {
            trtcRoomCtrlListener.onReceiveSei(userId, data);
        }
    }

    @Override
    public void startRemoteView(String userId, ViewGroup viewGroup) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            // The view is wrapped in a WeakReference, so that reference by itself does not keep
            // the ViewGroup reachable.
            trtcEngine.getRoomCtrl().startRemoteView(userId,
                    new WeakReference<>(viewGroup));
            // Recorded only when the engine and room control exist, which is the same condition
            // under which the view was actually started.
            startedRemoteUserList.add(userId);
        }
    }

    @Override
    public void stopRemoteView(String userId) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            trtcEngine.getRoomCtrl().stopRemoteView(userId);
            startedRemoteUserList.remove(userId);
        }
    }

    @Override
    public void setTRTCConfigService(TRTCConfigServiceInterface trtcConfigService) {
        this.trtcConfigService = trtcConfigService;
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        super.onRemoteUserLeaveRoom(userId, reason);
        // Only users that once reported video availability get unsubscribed. stopRemoteView also
        // drops them from the started list.
        if (remoteUserMap.containsKey(userId)) {
            remoteUserMap.remove(userId);
            stopRemoteView(userId);
            LiveLogger.onlineLogImmediately().i("取消订阅视频流",
                    TAG, "userId:" + userId);
        }
    }

    @Override
    public void onRemoteUserVideoAvailable(String userId, boolean available) {
        super.onRemoteUserVideoAvailable(userId, available);
        // Stores false as well as true. A user whose video turned off stays in the map, so leaving
        // still triggers stopRemoteView.
        remoteUserMap.put(userId, available);
    }

    @Override
    public void onExitRoom(int reason) {
        super.onExitRoom(reason);
        // Clearing both collections makes isRemoteVideoWaitForConnect return false for every user
        // until new availability events arrive.
        hasEnterRoom = false;
        startedRemoteUserList.clear();
        remoteUserMap.clear();
    }

    @Override
    public void onFirstLocalVideoFrameSent(int code) {
        super.onFirstLocalVideoFrameSent(code);
        if (playerCallback != null) {
            // Readiness is reported when the first local frame is sent, not when a remote frame
            // arrives.
            playerCallback.onFirstFrameReady();
        }
    }


    @Override
    public void resume() {
        if (micSource != null) {
            // Restarts the microphone only if startAudio created or found one earlier.
            micSource.startMic(3);
        }
        // Always restarts the frame loop. Outside audio-only mode audioOnlySource stays null, so
        // the loop only reschedules itself.
        startSendFrameForAudioOnly();
    }


    @Override
    public void onEvent(int errorType, int errorCode, String errorMsg, Object extra) {
        serviceAdapter.getLogger().i(TAG, "eventId:" + errorType + ",errorCode:" + errorCode + ",message:" + errorMsg);
        // Ids 1002, 1004 and 1003 follow the inline comments, and 1001 and 0 are ignored. Any
        // other id is treated as a failure to go on mic. For example, 1002 sets connectFlag false
        // and schedules the report, and a 1004 inside the delay cancels it.
        switch (errorType) {
            //连接异常
            case 1002:
                connectFlag = false;
                playLostCallback(errorType, errorCode, "连接异常", errorMsg);
                break;
            //网络恢复
            case 1004:
                connectFlag = true;
                playRecoveryCallback();
                break;
            //网络不稳定
            case 1003:
                playReconnectCallback();
                break;
            case 1001:
            case 0:
                break;
            default:
                playErrorCallback(errorType, errorCode, "上麦失败，请重试");
                break;
        }
    }


    @Override
    public void pause() {
        if (micSource != null) {
            // micSource is kept, so resume can restart the same source.
            micSource.stopMic();
        }
        stopSendFrameForAudioOnly();
    }


    @Override
    public long getDynamicVolume(String strUid) {
        // Returns 0 when no engine or room control exists.
        if (trtcEngine == null || trtcEngine.getRoomCtrl() == null) {
            return 0;
        }
        return trtcEngine.getRoomCtrl().getDynamicVolume(strUid);
    }

    @Override
    public void startAudio() {
        if (trtcEngine == null) {
            return;
        }
        try {
            // Reuses the microphone source already installed on the engine; a lookup exception
            // counts as having no source.
            micSource = trtcEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTCMicSource.class);
        } catch (Exception e) {
            micSource = null;
        }
        if (micSource == null) {
            // Otherwise creates a new microphone source and installs it on the engine.
            micSource = trtcEngine.getRTCProxyFactory()
                    .getAudioSourceFactory().createAudioSource(IRTCMicSource.class);
            trtcEngine.getAudioSourceCtrl().setAudioSource(micSource);
        }
        if (micSource != null) {
            micSource.startMic(3);
        }
        // Removing before posting keeps a single volume loop even if startAudio runs repeatedly.
        // The first send comes after one interval.
        ThreadCenter.removeLogicTask(sendVolumeSeiRunnable);
        ThreadCenter.postDelayedLogicTask(sendVolumeSeiRunnable, SEND_VOLUME_SEI_INTERVAL);
    }

    @Override
    public void stopAudio() {
        try {
            // Stops whatever microphone source the engine currently holds, not the micSource
            // field. Failures, including a missing source or engine, are logged.
            trtcEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTCMicSource.class)
                    .stopMic();
        } catch (Exception e) {
            logE(e.toString());
        }
        ThreadCenter.removeLogicTask(sendVolumeSeiRunnable);
    }

    @Override
    public void setTRTCEngine(IRTCEngine trtcEngine) {
        this.trtcEngine = trtcEngine;
    }

    @Override
    public void setServiceAdapter(TRTCRoomServiceAdapter serviceAdapter) {
        this.serviceAdapter = serviceAdapter;
        // serviceAdapter must be non-null; its logger also becomes the listener's log service.
        setLogService(serviceAdapter.getLogger());
    }


    @Override
    public TRTCVideoParam getTRTCVideoParam() {
        // Returns the last value applied by setTRTCVideoParam, or null before any call.
        return currentVideoParam;
    }

    @Override
    public void setTRTCVideoParam(TRTCVideoParam trtcVideoParam) {
        if (trtcEngine == null) {
            return;
        }
        // Stored and applied only when an engine exists. isLandScape is read now, so call
        // setVideoLandscape first.
        currentVideoParam = trtcVideoParam;
        trtcEngine.setVideoQuality(parserRTCVideoQualityParams(trtcVideoParam, isLandScape));
        serviceAdapter.getLogger().d(TAG, "set video quality:" + trtcVideoParam);
    }

    @Override
    public void sendCustomSei(String key, JSONObject dataJson) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            // Builds the SEI payload from the key and JSON and sends it with count 1.
            byte[] sei = TRTCSeiUtil.buildCustomSei(key, dataJson);
            trtcEngine.getRoomCtrl().sendSEIMsg(sei, 1);
        }
    }


    @Override
    public void onEncodeTypeChanged(int code) {
        LiveLogger.onlineLogImmediately().i("TRTC编码变更",
                TAG, "codec type:" + code);
    }

    @Override
    public RTCQualityStatistics getRTCQualityStatistics() {
        if (trtcEngine != null) {
            // Dereferences getRoomCtrl without the null check that other methods use.
            return trtcEngine.getRoomCtrl().getQualityStatistics();
        }
        return null;
    }

    @Override
    public void startMonitoringNetwork() {

    }

    @Override
    public void stopMonitoringNetwork() {

    }

    @Override
    public LinkMicMediaHeartBeat.MediaInfo getHeartBeatMediaInfo() {
        return null;
    }

    @Override
    public void screenCapture(boolean isLandscape) {

    }

    @Override
    public void setCatonListener(CatonListener catonListener) {

    }

    @Override
    public void enableScreenSource(TRTCScreenCapListener screenCaptureListener) {

    }

    @Override
    public void setGear(TRTCGearParam param, OnChangeAnchorGearListener gearListener) {

    }

    @Override
    public int getGear() {
        return -1;
    }

    @Override
    public TRTCQualityStatistics getQualityStatistics() {
        // Only lossRateSend is filled, from the uplink loss. Without an engine, an object with
        // default fields is returned.
        TRTCQualityStatistics qualityStatistics = new TRTCQualityStatistics();
        if (trtcEngine != null) {
            qualityStatistics.lossRateSend = trtcEngine.getRoomCtrl().getQualityStatistics().networkStatistics.upLoss;
        }
        return qualityStatistics;
    }

    @Override
    public String getEncodeType() {
        return null;
    }

    @Override
    public void setMixTransCodingConfig(RTCTranscodingConfig config) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            // Passes the mix transcoding config to the room unchanged.
            trtcEngine.getRoomCtrl().setMixTranscodingConfig(config);
        }
    }

    private void startSendFrameForAudioOnly() {
        if (rtcFrameForAudioOnly == null) {
            // Creates a CUSTOM_FRAME_WIDTH by CUSTOM_FRAME_HEIGHT RGB_565 bitmap and fills it with
            // opaque black.
            Bitmap bitmap = Bitmap.createBitmap(CUSTOM_FRAME_WIDTH, CUSTOM_FRAME_HEIGHT, Bitmap.Config.RGB_565);
            bitmap.eraseColor(0xFF000000);
            rtcFrameForAudioOnly = new RTCBitmapFrame.Builder().setBitmap(bitmap).build();
        }
        // Posts immediately; the runnable then keeps rescheduling itself.
        ThreadCenter.postLogicTask(sendFrameForAudioOnlyRunnable);
    }

    private void stopSendFrameForAudioOnly() {
        // Removes the pending post, which ends the self-rescheduling loop.
        ThreadCenter.removeLogicTask(sendFrameForAudioOnlyRunnable);
    }

    /**
     * Fills one frame, then reposts itself with the INTERVAL_CUSTOM_FRAME delay until it is
     * removed.
     */
    private final Runnable sendFrameForAudioOnlyRunnable = new Runnable() {
        @Override
        public void run() {
            if (audioOnlySource != null) {
                audioOnlySource.fillCustomVideoFrame(rtcFrameForAudioOnly);
            }
            ThreadCenter.postDelayedLogicTask(sendFrameForAudioOnlyRunnable, INTERVAL_CUSTOM_FRAME);
        }
    };

    /**
     * Reposts itself every SEND_VOLUME_SEI_INTERVAL even when not in the room; in that case it
     * only logs.
     */
    private final Runnable sendVolumeSeiRunnable = new Runnable() {
        @Override
        public void run() {
            if (hasEnterRoom) {
                // Uses the logged-in account's uid from the adapter as the SEI owner.
                long uid = serviceAdapter.getAccount().getLoginInfo().uid;
                sendVolumeSeiInfo(uid);
            } else {
                LiveLogger.i(TAG, "send volume: not in trtc room");
            }
            ThreadCenter.postDelayedLogicTask(sendVolumeSeiRunnable, SEND_VOLUME_SEI_INTERVAL);
        }
    };

    @Override
    public void sendVolumeSeiInfo(long uid) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            // Reads the engine's dynamic volume for the uid as a string (0 without an engine) and
            // packs it with the uid into a chat-room volume SEI. The log records the volume and
            // the send result.
            long volume = getDynamicVolume(String.valueOf(uid));
            byte[] sei = TRTCSeiUtil.buildChatRoomVolumeSei(uid, volume);
            LiveLogger.d(TAG, "send volume :" + volume + " result:"
                    + trtcEngine.getRoomCtrl().sendSEIMsg(sei, DEFAULT_SEI_SEND_COUNT));
        }
    }

    /**
     * These are delays passed to ThreadCenter, bitmap dimensions, and the fixed audio-only video
     * quality values used above.
     */
    private static final int SEND_VOLUME_SEI_INTERVAL = 1000;
    private static final int DEFAULT_SEI_SEND_COUNT = 1;
    private static final int INTERVAL_CUSTOM_FRAME = 200;
    private static final int CUSTOM_FRAME_WIDTH = 120;
    private static final int CUSTOM_FRAME_HEIGHT = 120;
    private static final int VIDEO_FPS = 20;
    private static final int VIDEO_BIT_RATE = 120;
    private static final int MIN_VIDEO_BIT_RATE = 80;
}
