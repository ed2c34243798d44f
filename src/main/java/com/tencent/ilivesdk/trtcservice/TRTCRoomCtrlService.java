/*
 * Runs one anchor-side TRTC live room on top of an IRTCEngine, from entering the room through the
 * start-live and close-live requests to leaving. The engine, config service and service adapter
 * arrive through setters. init then builds the heartbeat, request, gear, push and network helpers;
 * it reads serviceAdapter directly, so setServiceAdapter must come first. enterRoom registers this
 * object as the room listener, and the engine callbacks drive the flow: a successful onEnterRoom
 * sends the start-live request and starts the heartbeat, onEvent routes failures and reconnects,
 * and exitRoom sends the close-live request and tears down. currentVideoParam and isLandScape feed
 * every video-quality rebuild, while remoteUserMap and startedRemoteUserList together track which
 * remote videos are waiting to be shown.
 */
package com.tencent.ilivesdk.trtcservice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.IPlayerStatusNotify;
import com.tencent.ilivesdk.basemediaservice.interfaces.VideoQualityAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.model.VideoQualityStats;
import com.tencent.ilivesdk.basemediaservice.logic.MediaDataReporter;
import com.tencent.ilivesdk.basemediaservice.logic.MediaDataServer;
import com.tencent.ilivesdk.basemediaservice.logic.MediaHeartController;
import com.tencent.ilivesdk.basemediaservice.logic.NetworkStateMgr;
import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;
import com.tencent.ilivesdk.basemediaservice.proxy.HearMediaInfoInterface;
import com.tencent.ilivesdk.basemediaservice.push.BaseMediaPushMgr;
import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;
import com.tencent.ilivesdk.trtcservice.config.TRTCRoomListener;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCGearParam;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaRequestInfo;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCQualityStatistics;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomCtrlServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCRoomServiceAdapter;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;
import com.tencent.ilivesdk.trtcservice.logic.TRTCMediaGearController;
import com.tencent.ilivesdk.trtcservice.logic.TRTCNetworkMonitor;
import com.tencent.ilivesdk.trtcservice.req.RoomCtrlRequest;
import com.tencent.ilivesdk.trtcservice.sei.TRTCSeiUtil;
import com.tencent.ilivesdk.trtcservice.state.TRTCVideoStateAdapter;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.audio.audiosource.IRTCMicSource;
import com.tencent.rtcengine.api.room.data.RTCQualityStatistics;
import com.tencent.rtcengine.api.room.data.RTCRoomParams;
import com.tencent.rtcengine.api.room.data.RTCTranscodingConfig;
import com.tencent.rtcengine.api.room.data.RTCVideoQualityParams;
import com.tencent.rtcengine.api.video.data.RTCScreenCaptureParams;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureEventListener;
import com.tencent.rtcengine.api.video.videosource.IRTCScreenCaptureSource;
import com.tencent.rtcengine.core.utils.RTCLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Extends TRTCRoomListener so the engine can call back into this object once enterRoom passes it
 * to setRoomListener. It implements HearMediaInfoInterface because init hands this object to
 * MediaHeartController.
 */
public class TRTCRoomCtrlService extends TRTCRoomListener implements TRTCRoomCtrlServiceInterface,
        HearMediaInfoInterface {
    private static final String TAG = "TRTCRoomCtrlService";

    /**
     * The constants from here to RESOLUTION_LEVEL are the fallback quality used by
     * getQualityParams, and only while currentVideoParam is still null.
     */
    private static final int VIDEO_FPS = 20;          //视频帧率
    private static final int VIDEO_BIT_RATE = 2200;    //视频码率（Kbps）
    private static final int MIN_VIDEO_BIT_RATE = 1200;      //最小码率
    private static final int RESOLUTION_LEVEL = 3;        //初始视频分辨率
    private static final int DEFAULT_SEI_SEND_COUNT = 1;                //sei发送次数
    /**
     * These two values go straight to setVideoResolutionMode, chosen by the landscape flag in both
     * quality builders.
     */
    private static final int RESOLUTION_MODE_LANDSCAPE = 0;            //横屏推流
    private static final int RESOLUTION_MODE_PORTRAIT = 1;             //竖屏推流
    /**
     * Both the fallback builder and parserRTCVideoQualityParams use this, so every quality update
     * turns on resolution adjustment.
     */
    private static final boolean ENABLE_ADJUST_RES = true;
    /**
     * Set only by setTRTCVideoParam and setGear. While it is null, requestGearSet does nothing,
     * both link-mic callbacks skip their quality switch, and screen capture uses the fallback
     * constants.
     */
    private TRTCVideoParam currentVideoParam;
    /**
     * Stored by enterRoom. requestCloseLive, requestGearSet and every heartbeat start read it.
     */
    private TRTCMediaRequestInfo mediaRequestInfo;
    private Context curContext;
    private BaseMediaPushMgr mediaPushMgr;
    /**
     * Copied from the enter-room info on a successful onEnterRoom, then passed to both the
     * start-live and the close-live requests.
     */
    private int startLiveReportType;
    private NetworkStateMgr networkStateMgr;                        //网络管理类
    private MediaHeartController mediaHeartController;            //心跳管理类
    private RoomCtrlRequest roomCtrlRequest;
    private IPlayerStatusNotify playerCallback;
    /**
     * At most one delayed lost-connection task is pending at a time. playLostCallback replaces it,
     * and both playRecoveryCallback and exitRoom cancel it.
     */
    private Runnable reconnectRunnable;                             //断线重连超时任务
    /**
     * Set true by enterRoom and by event 1004, and false by event 1002. The delayed task reads it
     * 20 s later to decide whether to report.
     */
    private boolean connectFlag = false;                            //连接标志
    private boolean isFirstFrame = true;                            //是否是第一帧
    /**
     * Shared with NetworkStateMgr through the adapter below: updateNetwork writes it and
     * getNetwork reads it back.
     */
    private boolean netWorkConnected = true;                        //网络连接标志
    private MediaDataReporter mediaDataReporter;
    private IRTCMicSource micSource = null;
    private TRTCNetworkMonitor netWorkMonitor;
    private TRTCVideoStateAdapter videoStateAdapter;
    /**
     * Starts true, so no close request goes out before a successful entry. onEnterRoom with result
     * 0 clears it, and requestCloseLive sets it again, which limits close requests to one per
     * successful entry.
     */
    private boolean requestLiveClose = true;
    private IRTCEngine trtcEngine;
    private TRTCConfigServiceInterface trtcConfigService;
    /**
     * Written only by setVideoLandscape. Every rebuild through parserRTCVideoQualityParams reads
     * it, except screenCapture, which passes its own flag.
     */
    private boolean isLandScape = false;
    /**
     * Dispatch loops iterate over a copy of this list. Adding or removing a listener from inside a
     * callback therefore cannot break the iteration.
     */
    private final List<TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener> roomCtrlListeners = Collections.synchronizedList(new ArrayList<TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener>());
    /**
     * Maps each remote uid to the last video-available flag the engine reported. An entry is
     * removed only when that user leaves.
     */
    private final Map<String, Boolean> remoteUserMap = new ConcurrentHashMap<>();
    /**
     * startRemoteView adds the uid on each call and stopRemoteView removes one occurrence.
     * isRemoteVideoWaitForConnect treats any uid in this list as already shown.
     */
    private final List<String> startedRemoteUserList = Collections.synchronizedList(new ArrayList<String>());
    private TRTCRoomServiceAdapter serviceAdapter;
    private TRTCMediaGearController gearController;

    /**
     * Always returns null, so this service supplies no media info when the heartbeat asks for it.
     */
    @Override
    public LinkMicMediaHeartBeat.MediaInfo getHeartBeatMediaInfo() {
        return null;
    }

    /**
     * 根据是否横屏获取分辨率参数
     *
     * @param landScape true横屏，false竖屏
     * @return 视频质量参数
     */
    private RTCVideoQualityParams getQualityParams(boolean landScape) {
        // 确定分辨率模式
        RTCVideoQualityParams rtcVideoQualityParams;
        if (currentVideoParam != null) {
            rtcVideoQualityParams = parserRTCVideoQualityParams(currentVideoParam, landScape);
        } else {
            rtcVideoQualityParams = new RTCVideoQualityParams.Builder()
                    .setVideoResolution(RESOLUTION_LEVEL)                           //分辨率
                    .setVideoFps(VIDEO_FPS)                                         //视频帧率
                    .setVideoBitRate(VIDEO_BIT_RATE)                                //视频码率
                    .setMinVideoBitRate(MIN_VIDEO_BIT_RATE)                        //最小码率
                    .setVideoResolutionMode(landScape ? RESOLUTION_MODE_LANDSCAPE
                            : RESOLUTION_MODE_PORTRAIT)                             //是否是横屏
                    .setEnableAdjustRes(ENABLE_ADJUST_RES)                          //是否允许弱网允许适应
                    .build();
        }
        return rtcVideoQualityParams;
    }

    /**
     * 初始化网络状态
     */
    private void initNetWorkState(Context context) {
        videoStateAdapter = new TRTCVideoStateAdapter();
        // When playback is over, the player is told first and then the whole room is left, which
        // also sends the close-live request.
        videoStateAdapter.setPlayOverListener(new TRTCVideoStateAdapter.VideoPlayOverListener() {
            @Override
            public void onPlayOver(String errorMsg) {
                if (playerCallback != null) {
                    playerCallback.onPlayOver();
                }
                exitRoom();
            }
        });
        mediaDataReporter = new MediaDataReporter();
        mediaPushMgr = new BaseMediaPushMgr(serviceAdapter, videoStateAdapter, playerCallback, mediaDataReporter);
        // The adapter routes NetworkStateMgr back into this service: network state goes through
        // netWorkConnected, stopVideoAndAudio leaves the room, and first-frame updates overwrite
        // isFirstFrame. The signature-refresh hook does nothing here.
        networkStateMgr = new NetworkStateMgr(context, serviceAdapter, playerCallback, new NetworkStateMgr.NetworkStateAdapter() {
            @Override
            public void updateNetwork(boolean connected) {
                netWorkConnected = connected;
            }

            @Override
            public void getNewestSigAndAVEnterRoom(int connectType) {
            }

            @Override
            public void stopVideoAndAudio() {
                exitRoom();
            }

            @Override
            public void updateFirstFrame(boolean isFirstFrame) {
                TRTCRoomCtrlService.this.isFirstFrame = isFirstFrame;
            }

            @Override
            public boolean getNetwork() {
                return netWorkConnected;
            }
        }, mediaDataReporter);
        // Starts the network notifications. exitRoom undoes this with networkStateMgr.unInit().
        networkStateMgr.initNetworkNotify();
        netWorkMonitor = new TRTCNetworkMonitor(curContext, serviceAdapter, trtcEngine);
    }

    @Override
    public TRTCVideoParam getTRTCVideoParam() {
        return currentVideoParam;
    }

    /**
     * Copies fps, resolution level, bit rate and minimum bit rate from the given param and sets
     * the mode from the flag; gearLevel is not used. The param is dereferenced at once, so it must
     * not be null.
     */
    private RTCVideoQualityParams parserRTCVideoQualityParams(TRTCVideoParam currentVideoParam, boolean isLandScape) {
        RTCVideoQualityParams.Builder builder = new RTCVideoQualityParams.Builder();
        builder.setEnableAdjustRes(ENABLE_ADJUST_RES);
        builder.setVideoFps(currentVideoParam.fps);
        builder.setVideoResolution(currentVideoParam.resolutionLevel);
        builder.setVideoBitRate(currentVideoParam.bitRate);
        builder.setMinVideoBitRate(currentVideoParam.minBitRate);
        builder.setVideoResolutionMode(isLandScape ? RESOLUTION_MODE_LANDSCAPE
                : RESOLUTION_MODE_PORTRAIT);                             //是否是横屏
        serviceAdapter.getLogger().d(TAG, "video param,fps:" + currentVideoParam.fps + ",bitRate:" + currentVideoParam.bitRate + ",minBitRate:" + currentVideoParam.minBitRate + "reloutionMode:" + (isLandScape ? RESOLUTION_MODE_LANDSCAPE
                : RESOLUTION_MODE_PORTRAIT));
        return builder.build();
    }

    /**
     * 播放错误回调
     *
     * @param eventId
     * @param errorCode
     * @param errorMsg
     */
    private void playErrorCallback(int eventId, int errorCode, String errorMsg) {
        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", errorMsg + ":" + errorCode,
                    "video break, errorCode=" + errorCode, false);
            playerCallback.onPlayStartFailed(errorCode, errorMsg);
            mediaDataReporter.reportRTR("trtcException_" + eventId, errorMsg + ":" + errorCode);//上报失败信息
            LiveLogger.onlineLogImmediately().e("TRTC事件-开播失败", TAG, errorMsg + ":" + errorCode);
        }
    }

    /**
     * 播放时断网回调
     *
     * @param eventId
     * @param errorCode
     * @param message
     * @param detailErrorMsg
     */
    private void playLostCallback(final int eventId, final int errorCode, final String message, final String detailErrorMsg) {
        //<!-- 断网 \┈　┈　　/ -->
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }
        reconnectRunnable = new Runnable() {
            @Override
            public void run() {
                // Event 1004 sets connectFlag to true and enterRoom does the same. Either one
                // arriving before the delay ends cancels the report here, even if removing the
                // task was missed.
                if (connectFlag) {
                    return;
                }
                if (playerCallback != null) {
                    playerCallback.onPlayFailed(eventId, errorCode + "", message + ":" + eventId, detailErrorMsg, false);
                    playerCallback.onPlayExceptionFinish(eventId, message);
                }
                LiveLogger.onlineLogImmediately().e("TRTC事件-直播异常", TAG, "直播异常，请重新开播:eventId=" + eventId + ",errorCode=" + errorCode);
                mediaDataReporter.reportRTR("trtcException", "直播异常，请重新开播:eventId=" + eventId + ",errorCode=" + errorCode);//上报失败信息
            }
        };
        // 20 * 1000 ms, the 20-second grace period for reconnection.
        ThreadCenter.postDefaultUITask(reconnectRunnable, 20 * 1000 + 0);
    }

    /**
     * 网络不稳定回调
     */
    private void playReconnectCallback() {
        //<!-- 断网重连 \ (*≧︶≦))(￣︶￣*)\ -->
        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", "你的网络不稳定", "network weak, errorCode=0", true);
        }
        mediaDataReporter.reportRTR("Re:EVENT_CHECK_NETWORK_INSTABILITY", "你的网络不稳定");//上报失败信息
        LiveLogger.onlineLogImmediately().w("TRTC事件-网络不稳定", TAG, "->onAVEvent(eventId,subEventid).你的网络不稳定");
    }

    /**
     * 重连时网络恢复回调
     */
    private void playRecoveryCallback() {
        //<!-- 断网恢复 /(≧▽≦)/ -->
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }
        if (playerCallback != null) {
            playerCallback.onPlayFailed(0, "", "你的网络已恢复", "network recover, Code=0", true);
        }
        mediaDataReporter.reportRTR("Re:EVENT_CHECK_NETWORK_RESTORE", "你的网络已恢复");
        LiveLogger.onlineLogImmediately().w("TRTC事件-网络恢复", TAG, "->onAVEvent(eventId,subEventid)" + ".你的网络已恢复");
    }

    /**
     * 请求关闭直播
     */
    private void requestCloseLive() {
        if (mediaRequestInfo == null) {
            serviceAdapter.getLogger().e(TAG, "requestCloseLive erro mMediaRequestInfo is NULL");
            return;
        }
        // Already true before any successful entry or after an earlier close, so repeated exitRoom
        // calls send at most one close.
        if (requestLiveClose) {
            serviceAdapter.getLogger().e(TAG, "->requestCloseLive().liveClose=" + requestLiveClose);
            return;
        }
        // The flag is set before the request is sent, so a failing or re-entrant call cannot send
        // a second close.
        requestLiveClose = true;
        LiveLogger.onlineLogImmediately().i("请求关播协议", TAG, "requestCloseLive,mAVSDKType:" + mediaRequestInfo.mSdkType);
        //请求关闭直播，进入房间如果失败，就不调用
        if (mediaRequestInfo.mSdkType == 2) {
            MediaDataServer.requestStartOrCloseLiveForOpenSdk(curContext, serviceAdapter,
                    20, mediaRequestInfo, playerCallback.isLandscape(),
                    startLiveReportType,null);
        } else {
            serviceAdapter.getLogger().e(TAG, "->requestCloseLive().mAVSDKType=%d error." + mediaRequestInfo.mSdkType);
        }

    }

    /**
     * 检查房间档位
     */
    private void requestGearSet() {
        if (gearController == null || currentVideoParam == null) {
            return;
        }
        TRTCGearParam gearParam = new TRTCGearParam();
        gearParam.anchorId = mediaRequestInfo.anchorUin;
        gearParam.roomId = mediaRequestInfo.roomId;
        gearParam.oldLevel = getGear();
        gearParam.newLevel = currentVideoParam.gearLevel;
        gearController.setGear(gearParam, null, serviceAdapter);
    }

    /**
     * 请求开播
     */
    private void requestStartLive() {
        roomCtrlRequest.requestStartLive(curContext, mediaRequestInfo, playerCallback, startLiveReportType, new MediaDataServer.RequestCallback() {
            @Override
            public void onSuccess() {
                mediaHeartController.startHeartbeat(mediaRequestInfo);
                mediaDataReporter.startMediaInfoCapture();
            }

            @Override
            public void onFail(int code, String msg) {
                requestStartLiveError(code, msg);
            }
        });
    }

    /**
     * Notifies the player when one exists, but always sends the "videoStartSucFailed" quality
     * report with the code stored under zt_int1.
     */
    private void requestStartLiveError(int code, String msg) {
        if (playerCallback != null) {
            playerCallback.onPlayFailed(code, "", "开播失败，请重试：" + msg, "video break, errorCode=" + code, false);
            playerCallback.onPlayStartFailed(code, "开播失败，请重试");
        }
        serviceAdapter.getDataReporter().newQualityTask().setActType("videoStartSucFailed")
                .addKeyValue("zt_int1", code).send();
    }

    @Override
    public void addTRTCRoomCtrlListener(TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener listener) {
        // Duplicates are not filtered, so a listener added twice is called twice per event.
        roomCtrlListeners.add(listener);
    }

    @Override
    public void disableSendLocalVideo(boolean sendLocalVideo) {
        // Any exception here, including one from an unset engine, is caught and only logged.
        try {
            trtcEngine.getRoomCtrl().disableSendLocalVideo(sendLocalVideo);
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    @Override
    public void enableScreenSource(final TRTCScreenCapListener screenCapListener) {
        if (trtcEngine == null) {
            return;
        }
        IRTCScreenCaptureSource capSource = null;
        try {
            capSource = trtcEngine.getVideoSourceCtrl().
                    getCurrentVideoSource(IRTCScreenCaptureSource.class);
        } catch (Exception e) {
        }

        if (capSource == null) {
            capSource = trtcEngine.getRTCProxyFactory().getVideoSourceFactory().
                    createVideoSource(IRTCScreenCaptureSource.class);
            if (capSource != null) {
                capSource.setScreenCaptureListener(new IRTCScreenCaptureEventListener() {
                    @Override
                    public void onScreenCaptureStarted() {
                        TRTCScreenCapListener capListener = screenCapListener;
                        if (capListener != null) {
                            capListener.onScreenCaptureStarted();
                        }
                    }

                    @Override
                    public void onScreenCapturePaused(int reason) {
                        TRTCScreenCapListener capListener = screenCapListener;
                        if (capListener != null) {
                            capListener.onScreenCapturePaused(reason);
                        }
                    }

                    @Override
                    public void onScreenCaptureResumed(int reason) {
                        TRTCScreenCapListener capListener = screenCapListener;
                        if (capListener != null) {
                            capListener.onScreenCaptureResumed(reason);
                        }
                    }

                    @Override
                    public void onScreenCaptureStopped(int reason) {
                        TRTCScreenCapListener capListener = screenCapListener;
                        if (capListener != null) {
                            capListener.onScreenCaptureStopped(reason);
                        }
                    }

                    @Override
                    public void onScreenCaptureError(int errCode, String errMsg, Bundle extraInfo) {
                        TRTCScreenCapListener capListener = screenCapListener;
                        if (capListener == null) {
                            return;
                        }
                        // -1308: 录屏权限被拒绝
                        if (errCode == -1308) {
                            capListener.onPermissionDeny(errCode, errMsg, extraInfo);
                        } else {
                            capListener.onScreenCaptureError(errCode, errMsg, extraInfo);
                        }
                    }
                });

                // Installing the source lets startScreen find it later through
                // getCurrentVideoSource.
                trtcEngine.getVideoSourceCtrl().setVideoSource(capSource);
            }
        }
    }

    @Override
    public void enterRoom(TRTCMediaRequestInfo mediaRequestInfo) {
        if (trtcEngine == null) {
            return;
        }
        connectFlag = true;
        this.mediaRequestInfo = mediaRequestInfo;
        if (videoStateAdapter != null) {
            videoStateAdapter.setMediaRequestInfo(mediaRequestInfo);
        }
        String bussiness = "{\"Str_uc_params\":{\"userdefine_push_args\":\"" + mediaRequestInfo.bussInfo + "\"}}";
        RTCRoomParams roomParams = new RTCRoomParams.Builder().setRoomId((int) mediaRequestInfo.roomId)
                .setUserId(mediaRequestInfo.anchorUin + "").setRoleType(mediaRequestInfo.roleType)
                .setUserSig(mediaRequestInfo.rtcUserSig).setScene(mediaRequestInfo.rtcScene).setStreamId(mediaRequestInfo.streamId)
                .setBussinessInfo(bussiness).build();
        LiveLogger.onlineLogImmediately().d("TRTC请求进房", TAG, "userId:" + mediaRequestInfo.anchorUin + ",bussInfo:" + bussiness + ",streamId:" + mediaRequestInfo.streamId);
        if (trtcConfigService != null) {
            int codeType = trtcConfigService.getVideoEncodeType();
            // The engine's encode type is changed only when the config reports 1, and then to 2.
            // Otherwise the engine's own setting stays.
            if (codeType == 1) {
                trtcEngine.getRoomCtrl().setVideoEncodeType(2);
            }
        }
        trtcEngine.getRoomCtrl().enterRoom(roomParams);
        trtcEngine.getRoomCtrl().setRoomListener(this);
        // After the room call, the microphone starts and the gear check runs. The start-live
        // request itself waits for onEnterRoom.
        startAudio();
        requestGearSet();
    }

    @Override
    public void exitRoom() {
        requestCloseLive();

        if (trtcEngine == null) {
            return;
        }
        pause();
        trtcEngine.getRoomCtrl().exitRoom();
        if (mediaPushMgr != null) {
            mediaPushMgr.unInit();
        }
        if (networkStateMgr != null) {
            networkStateMgr.unInit();
        }
        if (reconnectRunnable != null) {
            ThreadCenter.removeDefaultUITask(reconnectRunnable);
        }
    }

    @Override
    public long getDynamicVolume(String usedId) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            return trtcEngine.getRoomCtrl().getDynamicVolume(usedId);
        }
        return 0;
    }

    @Override
    public String getEncodeType() {

        if (trtcConfigService != null) {
            int codeType = trtcConfigService.getVideoEncodeType();
            return TRTCVideoParam.getEncodeTagFromType(codeType);
        }
        return "";
    }


    @Override
    public int getGear() {
        if (gearController != null) {
            return gearController.getGearLevel();
        } else {
            return serviceAdapter.getGearLevel();
        }

    }


    @Override
    public TRTCQualityStatistics getQualityStatistics() {
        TRTCQualityStatistics trtcQualityStatistics = new TRTCQualityStatistics();

        if (trtcEngine != null) {
            RTCQualityStatistics rtcQualityStatistics = trtcEngine.getRoomCtrl().getQualityStatistics();
            trtcQualityStatistics.lossRateSend = rtcQualityStatistics.networkStatistics.upLoss;
        }
        return trtcQualityStatistics;
    }

    @Override
    public RTCQualityStatistics getRTCQualityStatistics() {
        RTCQualityStatistics rtcQualityStatistics = null;
        if (trtcEngine != null) {
            rtcQualityStatistics = trtcEngine.getRoomCtrl().getQualityStatistics();
        }
        return rtcQualityStatistics;
    }

    @Override
    public void init(Context context, IPlayerStatusNotify playerCallback) {
        curContext = context;
        this.playerCallback = playerCallback;
        mediaHeartController = new MediaHeartController(serviceAdapter, this, new VideoQualityAdapter() {
            @Override
            public VideoQualityStats getVideoQualityStats() {
                return null;
            }

            @Override
            public void reportVideoQualityStats(VideoQualityStats videoQualityStats) {

            }
        });
        roomCtrlRequest = new RoomCtrlRequest(serviceAdapter);
        gearController = new TRTCMediaGearController(serviceAdapter.getGearLevel());
        initNetWorkState(context);
    }

    @Override
    public boolean isRemoteVideoWaitForConnect(String uid) {
        if (remoteUserMap == null) {
            return false;
        } else {
            if (remoteUserMap.containsKey(uid) && !startedRemoteUserList.contains(uid)) {
                return remoteUserMap.get(uid);
            }

            return false;
        }

    }

    @Override
    public void onConnectOtherRoom(String uid, int errorCode, String errorMsg) {
        super.onConnectOtherRoom(uid, errorCode, errorMsg);
        LiveLogger.onlineLogImmediately().i("TRTC接受到连麦", TAG, "onConnectOtherRoom() uid : " + uid +
                " result : " + errorCode + " message : " + errorMsg);

        // While linked to another room, quality switches to the "anchor_linkmic" params for the
        // current gear, keeping the stored orientation. It is skipped without currentVideoParam and
        // needs trtcConfigService and trtcEngine to be set.
        if (currentVideoParam != null) {
            TRTCVideoParam param = trtcConfigService.getVideoParam(currentVideoParam.gearLevel, "anchor_linkmic");
            RTCVideoQualityParams paramsUp = parserRTCVideoQualityParams(param, isLandScape);
            trtcEngine.setVideoQuality(paramsUp);
        }
        LinkMicAvServiceInterface avServiceInterface = serviceAdapter.getTRTCLinkMicAvService();
        if (avServiceInterface != null) {
            serviceAdapter.getLogger().i(TAG, "onConnectOtherRoom() avServiceInterface is not null");
            avServiceInterface.onConnectOtherRoom(uid, errorCode, errorMsg);
        }
    }

    @Override
    public void onDisConnectOtherRoom(int reason, String message) {
        super.onDisConnectOtherRoom(reason, message);
        LiveLogger.onlineLogImmediately().i("TRTC断开连麦", TAG, "result : " + reason + "," + "message : " + message);
        if (currentVideoParam == null) {
            return;
        }
        TRTCVideoParam param = trtcConfigService.getVideoParam(currentVideoParam.gearLevel, "anchor_video");
        RTCVideoQualityParams paramsUp = parserRTCVideoQualityParams(param, isLandScape);
        trtcEngine.setVideoQuality(paramsUp);
    }

    @Override
    public void onEncodeTypeChanged(int codecType) {
        LiveLogger.onlineLogImmediately().i("TRTC编码变更", TAG, "codec type:" + codecType);
    }

    @Override
    public void onEnterRoom(long result, String errorMsg) {
        for (TRTCRoomCtrlListener listener : new ArrayList<>(roomCtrlListeners)) {
            listener.onEnterRoom(result, errorMsg);
        }

        if (result == 0) {
            requestLiveClose = false;
            if (serviceAdapter.getEnterRoomInfo() != null) {
                startLiveReportType = serviceAdapter.getEnterRoomInfo().startLiveReportType;
            }
            requestStartLive();
            LiveLogger.onlineLogImmediately().i("TRTC进房成功", "TRTCRoomListener", "enter room ok。cost time:" + result);
        } else {
            LiveLogger.onlineLogImmediately().e("TRTC进房失败", "TRTCRoomListener", "enter room error:" + result + "," + errorMsg);
        }

    }

    @Override
    public void onEvent(int eventId, int errorCode, String errorMsg, Object extraInfo) {
        serviceAdapter.getLogger().i(TAG, "eventId:" + eventId + "," + "errorCode:" + errorCode + "," + "message:" + errorMsg);
        if (eventId == 1002) {
            connectFlag = false;
            playLostCallback(eventId, errorCode, "连接异常，请退出直播后重新开播", errorMsg);
        } else if (eventId == 1004) {
            connectFlag = true;
            playRecoveryCallback();
        } else if (eventId == 1003) {
            playReconnectCallback();
        } else if (eventId != 1001 && eventId != 0) {
            playErrorCallback(eventId, errorCode, "开播失败，请重试");
        }
    }

    @Override
    public void onFirstLocalVideoFrameSent(int firstFrameCount) {
        super.onFirstLocalVideoFrameSent(firstFrameCount);
        if (playerCallback != null) {
            playerCallback.onFirstFrameReady();
        }
    }

    @Override
    public void onReceivedSEIMsg(String userId, byte[] seiMsg) {
        super.onReceivedSEIMsg(userId, seiMsg);
        for (TRTCRoomCtrlListener listener : new ArrayList<>(roomCtrlListeners)) {
            listener.onReceiveSei(userId, seiMsg);
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String uid, int reason) {
        super.onRemoteUserLeaveRoom(uid, reason);
        if (remoteUserMap.containsKey(uid)) {
            remoteUserMap.remove(uid);
            stopRemoteView(uid);
        }
    }

    @Override
    public void onRemoteUserVideoAvailable(String uid, boolean available) {
        super.onRemoteUserVideoAvailable(uid, available);
        remoteUserMap.put(uid, available);
    }

    @Override
    public void pause() {
        if (mediaHeartController != null) {
            mediaHeartController.cancelHeart();
            mediaHeartController.cancelStateHeart();
        }
        if (mediaDataReporter != null) {
            mediaDataReporter.cancelMediaInfoCapture();
            mediaDataReporter.reportAVCpuInfo();
        }
        if (micSource != null) {
            micSource.stopMic();
        }
    }

    @Override
    public void removeTRTCRoomCtrlListener(TRTCRoomCtrlServiceInterface.TRTCRoomCtrlListener listener) {
        roomCtrlListeners.remove(listener);
    }

    @Override
    public void resume() {
        if (mediaHeartController != null) {
            mediaHeartController.startHeartbeat(mediaRequestInfo);
        }
        if (mediaDataReporter != null) {
            mediaDataReporter.startMediaInfoCapture();
        }
        if (micSource != null) {
            micSource.startMic(3);
        }

    }

    @Override
    public void screenCapture(boolean isLandscape) {
        setVideoLandscape(isLandscape);
        RTCScreenCaptureParams mScreenCapParams = new RTCScreenCaptureParams(null);
        RTCVideoQualityParams qualityParams = getQualityParams(isLandscape);
        startScreen(qualityParams, mScreenCapParams);

    }

    @Override
    public void sendCustomSei(String type, JSONObject content) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            byte[] sei = TRTCSeiUtil.buildCustomSei(type, content);
            trtcEngine.getRoomCtrl().sendSEIMsg(sei, DEFAULT_SEI_SEND_COUNT);
        }
    }

    @Override
    public void sendVolumeSeiInfo(long uid) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            long volume = getDynamicVolume(String.valueOf(uid));
            byte[] sei = TRTCSeiUtil.buildChatRoomVolumeSei(uid, volume);
            LiveLogger.d(TAG, "send volume :" + volume + " result:" + trtcEngine.getRoomCtrl().sendSEIMsg(sei, DEFAULT_SEI_SEND_COUNT));
        }
    }

    @Override
    public void setCatonListener(CatonListener listener) {
        if (mediaHeartController != null) {
            mediaHeartController.setCatonListener(listener);
        }
    }

    @Override
    public void setGear(final TRTCGearParam param, final OnChangeAnchorGearListener listener) {
        if (listener == null || gearController == null) {
            return;
        }
        if (trtcConfigService == null) {
            return;
        }

        TRTCVideoParam recv = trtcConfigService.getVideoParam(param.newLevel, param.scene); //video param
        currentVideoParam = recv;
        RTCVideoQualityParams paramsUp = parserRTCVideoQualityParams(recv, isLandScape);
        trtcEngine.setVideoQuality(paramsUp);
        serviceAdapter.getLogger().d(TAG, "set video quality:" + currentVideoParam);
        gearController.setGear(param, listener, serviceAdapter);

    }

    @Override
    public void setMixTransCodingConfig(RTCTranscodingConfig rtcTranscodingConfig) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            trtcEngine.getRoomCtrl().setMixTranscodingConfig(rtcTranscodingConfig);
        }
    }

    @Override
    public void setServiceAdapter(TRTCRoomServiceAdapter serviceAdapter) {
        this.serviceAdapter = serviceAdapter;
        setLogService(serviceAdapter.getLogger());
    }

    @Override
    public void setTRTCConfigService(TRTCConfigServiceInterface configServiceInterface) {
        this.trtcConfigService = configServiceInterface;
    }

    @Override
    public void setTRTCEngine(IRTCEngine trtcEngine) {
        this.trtcEngine = trtcEngine;
    }

    @Override
    public void setTRTCVideoParam(TRTCVideoParam param) {
        if (trtcEngine == null) {
            return;
        }
        currentVideoParam = param;
        RTCVideoQualityParams tempParam = parserRTCVideoQualityParams(param, isLandScape);
        trtcEngine.setVideoQuality(tempParam);
        serviceAdapter.getLogger().d(TAG, "set video quality:" + param);
    }

    @Override
    public void setVideoLandscape(boolean isLandscape) {
        isLandScape = isLandscape;
    }

    @Override
    public void setVideoMuteImage(Bitmap bmp) {
        try {
            trtcEngine.getRoomCtrl().setVideoMuteImage(bmp, 10);
        } catch (Exception e) {
            logE(e.toString());
        }
    }

    @Override
    public void startAudio() {
        if (trtcEngine == null) {
            return;
        }

        try {
            micSource = trtcEngine.getAudioSourceCtrl().
                    getCurrentAudioSource(IRTCMicSource.class);
        } catch (Exception e) {
            micSource = null;
        }

        if (micSource == null) {
            micSource = trtcEngine.getRTCProxyFactory().getAudioSourceFactory().
                    createAudioSource(IRTCMicSource.class);
            trtcEngine.getAudioSourceCtrl().setAudioSource(micSource);
        }
        if (micSource != null) {
            micSource.startMic(3);
        }
    }

    @Override
    public void startMonitoringNetwork() {
        if (netWorkMonitor != null) {
            netWorkMonitor.startMonitoringNetwork();
        }

    }

    @Override
    public void startRemoteView(String userId, ViewGroup viewGroup) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            WeakReference<ViewGroup> weakSuf = new WeakReference<>(viewGroup);
            trtcEngine.getRoomCtrl().startRemoteView(userId, weakSuf);
            startedRemoteUserList.add(userId);
        }
    }

    /**
     * Starts capture on whatever screen source the engine currently holds. Any exception, such as
     * a missing source, is only logged.
     */
    public void startScreen(RTCVideoQualityParams config, RTCScreenCaptureParams mScreenCapParams) {
        try {
            IRTCScreenCaptureSource capSource =
                    trtcEngine.getVideoSourceCtrl().
                            getCurrentVideoSource(IRTCScreenCaptureSource.class);
            capSource.startScreenCapture(config, mScreenCapParams);
        } catch (Exception e) {
            RTCLog.e(TAG, e.toString());
        }
    }

    @Override
    public void stopAudio() {
        try {
            IRTCMicSource capSource =
                    trtcEngine.getAudioSourceCtrl().
                            getCurrentAudioSource(IRTCMicSource.class);
            capSource.stopMic();
        } catch (Exception e) {
            logE(e.toString());
        }

    }

    @Override
    public void stopMonitoringNetwork() {
        if (netWorkMonitor != null) {
            netWorkMonitor.stopMonitoringNetwork();
        }

    }

    @Override
    public void stopRemoteView(String userId) {
        if (trtcEngine != null && trtcEngine.getRoomCtrl() != null) {
            trtcEngine.getRoomCtrl().stopRemoteView(userId);
            startedRemoteUserList.remove(userId);

        }
    }
}
