/*
 * Keeps a media heartbeat running for a push-stream (RTMP) live room. The constructor takes the
 * logger, app info and channel from the adapter, and builds a stream-status request from the
 * room's ext data ("serverAddress", "liveCode") and the live info. Once startHeartbeat is called,
 * each timer tick first asks the codec-detect service for the stream status over tRPC, then sends
 * a heartbeat holding the serialized mMediaInfo. The status reply fills mMediaInfo asynchronously,
 * so a heartbeat usually carries the values from an earlier reply. The heartbeat reply can change
 * the interval, which restarts the timer; the timer is guarded by the instance lock and mMediaInfo
 * by its own lock.
 */
package com.tencent.ilivesdk.roomservice;

import android.os.SystemClock;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;
import com.tencent.ilivesdk.startliveserviceinterface.model.PushStreamInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StreamStatusReqInfo;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceAdapter;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.AnchorInfo;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.AppInfo;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.GetStreamStatusByAppReq;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.GetStreamStatusByAppRsp;

import java.util.Timer;
import java.util.TimerTask;

public class PushStreamHeartController implements ThreadCenter.HandlerKeyable {

    private static final String TAG = "PushStreamHeartCtr";

    private static final int DEAFULT_LIVE_TYPE = 4;
    private static final int ROOM_MODE_PUSH_STREAM = 2;
    private static final int DEFAULT_FPS = 30;
    public AppGeneralInfoService mAppService;
    private Timer mTimer;

    private LogInterface mLogger;
    /**
     * Written by the tRPC status callback and read by the timer thread while building a heartbeat,
     * so every access synchronizes on this object.
     */
    private final LinkMicMediaHeartBeat.MediaInfo mMediaInfo = new LinkMicMediaHeartBeat.MediaInfo();
    /**
     * Stays null when the constructor returns early; queryPushStreamStatus then does nothing, but
     * heartbeats still go out.
     */
    private StreamStatusReqInfo mStreamStatusReqInfo;
    /**
     * Timer period in milliseconds; it starts at 1000 and is replaced by the server's hb_interval,
     * which arrives in seconds.
     */
    private int mNextHeartInterval = 1000;
    private ChannelInterface mChannelService;
    private static final int SDK_TYPE_RTMP = 2;

    public PushStreamHeartController(LiveInfo liveInfo, EnterRoomInfo enterRoomInfo, RoomServiceAdapter mRoomServiceAdapter) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mLogger = mRoomServiceAdapter.getLogger();
        mAppService = mRoomServiceAdapter.getAppInfo();

        mChannelService = mRoomServiceAdapter.getChannel();

        // The logger, app service and channel are set before this check, so heartbeats can still
        // be sent when room data is missing.
        if (enterRoomInfo == null || liveInfo == null || enterRoomInfo.extData == null) {
            return;
        }

        PushStreamInfo pushStreamInfo = new PushStreamInfo();
        pushStreamInfo.serverAddress = enterRoomInfo.extData.getString("serverAddress");
        pushStreamInfo.streamKey = enterRoomInfo.extData.getString("liveCode");

        mStreamStatusReqInfo = new StreamStatusReqInfo();
        mStreamStatusReqInfo.pushStreamInfo = pushStreamInfo;
        mStreamStatusReqInfo.uid = liveInfo.anchorInfo.uid;
        mStreamStatusReqInfo.roomId = liveInfo.roomInfo.roomId;
        mStreamStatusReqInfo.programId = liveInfo.roomInfo.programId;
        Long appId;
        // A non-numeric app id makes Long.valueOf throw NumberFormatException, and the request
        // then carries appId 0.
        try {
            appId = Long.valueOf(mAppService.getAppId());
        } catch (NumberFormatException e) {
            appId = null;
        }
        mStreamStatusReqInfo.appId = appId != null ? appId : 0;
        mStreamStatusReqInfo.appVersion = mAppService.getHostVersionName();
    }

    /**
     * Serializes under the same lock that setMediaInfo writes under, so a heartbeat never holds a
     * half-updated set of fps and sample-rate fields.
     */
    private byte[] getMediaInfo() {
        synchronized (mMediaInfo) {
            return mMediaInfo.toByteArray();
        }
    }

    private void sendHeartbeat(final long roomId, final int sdkType) {
        mLogger.i(TAG, "sendHeartbeat:");
        LinkMicMediaHeartBeat.SendHeartBeatReq req = new LinkMicMediaHeartBeat.SendHeartBeatReq();
        req.roomid.set((int) roomId);
        req.client_type.set(mAppService.getClientType());
        req.live_type.set(DEAFULT_LIVE_TYPE);
        req.sdk_type.set(sdkType);

        // Measures only the serialization time and logs it at error level under its own tag.
        long start = SystemClock.uptimeMillis();
        byte[] data = getMediaInfo();
        long end = SystemClock.uptimeMillis();
        mLogger.e("getMediaRoomInfo", String.valueOf(end - start));

        req.vinfo.set(ByteStringMicro.copyFrom(data));
        // The reply comes back asynchronously on the channel's callback, not on the timer thread.
        mChannelService.send(0x5002, 1, req.toByteArray(), new ChannelCallback() {

            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                mLogger.i(TAG, "sendHeartbeat,onError:isTimeout=" + isTimeout +
                        ";code=" + errCode +
                        ";msg=" + errorMsg);
            }

            @Override
            public void onRecv(byte[] data) {
                LinkMicMediaHeartBeat.SendHeartBeatRsp rsp = new LinkMicMediaHeartBeat.SendHeartBeatRsp();
                try {
                    rsp.mergeFrom(data);
                    if (rsp.hb_interval.has()) {
                        mLogger.d(TAG, "sendHeartbeat success hb_interval=" + rsp.hb_interval.get());
                        // A zero or negative interval is ignored and the current period is kept.
                        if (rsp.hb_interval.get() < 1) {
                            return;
                        }
                        // server interval is in seconds; restart the timer when it changes
                        if (mNextHeartInterval != rsp.hb_interval.get() * 1000) {
                            // Example: hb_interval 5 gives 5000, which differs from the initial
                            // 1000, so the timer is replaced. The new task has zero delay, so a
                            // query and a heartbeat run at once.
                            mNextHeartInterval = rsp.hb_interval.get() * 1000;
                            // Same monitor as cancelHeart and startNextHeartbeat, so a concurrent
                            // cancel cannot fall between the null check and the restart.
                            synchronized (PushStreamHeartController.this) {
                                // The heartbeat was stopped meanwhile; do not start it again.
                                if (mTimer == null) {
                                    return;
                                }
                                cancelHeart();
                                startNextHeartbeat(roomId, sdkType);
                            }
                        }
                    }
                } catch (InvalidProtocolBufferMicroException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The request is built and logged even when channelService is null; the method only returns
     * before sending.
     */
    public void queryPushStreamStatus(ChannelInterface channelService) {
        if (mStreamStatusReqInfo == null || mStreamStatusReqInfo.pushStreamInfo == null) {
            return;
        }

        GetStreamStatusByAppReq req = new GetStreamStatusByAppReq();
        req.streamParam = mStreamStatusReqInfo.pushStreamInfo.streamKey;

        req.anchorInfo = new AnchorInfo();
        req.anchorInfo.uid = mStreamStatusReqInfo.uid;
        req.anchorInfo.roomId = mStreamStatusReqInfo.roomId;

        req.appInfo = new AppInfo();
        req.appInfo.appId = mStreamStatusReqInfo.appId;
        req.appInfo.appVer = mStreamStatusReqInfo.appVersion;

        req.programId = mStreamStatusReqInfo.programId;

        byte[] data = MessageNano.toByteArray(req);

        mLogger.d(TAG, "queryPushStreamStatus:" + mStreamStatusReqInfo);

        if (channelService == null) {
            return;
        }

        channelService.sendWithTRpc("ilive-ilive_new_codec_detect_svr-ilive_new_codec_detect_svr", "GetStreamStatusByApp", data,
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errorMsg) {
                        mLogger.w(TAG, "onError:" + errCode + ",msg:" + errorMsg);
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        try {
                            // Any parse or runtime failure is caught below and only logged,
                            // leaving mMediaInfo unchanged.
                            GetStreamStatusByAppRsp rsp = GetStreamStatusByAppRsp.parseFrom(data);
                            if (rsp == null) {
                                return;
                            }

                            mLogger.d(TAG, "rsp ret:" + rsp.retCode + "\uff0c msg:" + rsp.retMsg);
                            // setMediaInfo does no locking itself, so the caller must hold the
                            // mMediaInfo monitor.
                            synchronized (mMediaInfo) {
                                setMediaInfo(rsp);
                            }
                        } catch (Exception e) {
                            mLogger.w(TAG, "parse streamStatus failed:" + Log.getStackTraceString(e));
                        }
                    }
                });
    }

    /**
     * Only the first video and audio entries are used. A video frame rate fills both the capture
     * and send fps, and with no video entry both fall back to DEFAULT_FPS (30). With no audio
     * entry the audio fields keep their previous values.
     */
    private void setMediaInfo(GetStreamStatusByAppRsp rsp) {
        if (rsp == null || rsp.codecInfo == null) {
            return;
        }

        if (rsp.codecInfo.videoInfo != null
                && rsp.codecInfo.videoInfo.length > 0
                && rsp.codecInfo.videoInfo[0] != null) {

            mMediaInfo.video_cap_fps.set(rsp.codecInfo.videoInfo[0].frameRate);
            mMediaInfo.video_send_fps.set(rsp.codecInfo.videoInfo[0].frameRate);
        } else {
            mMediaInfo.video_cap_fps.set(DEFAULT_FPS);
            mMediaInfo.video_send_fps.set(DEFAULT_FPS);
        }

        if (rsp.codecInfo.audioInfo != null
                && rsp.codecInfo.audioInfo.length > 0
                && rsp.codecInfo.audioInfo[0] != null) {

            mMediaInfo.audio_cap_fps.set(rsp.codecInfo.audioInfo[0].sampleRate);
            mMediaInfo.audio_send_fps.set(rsp.codecInfo.audioInfo[0].sampleRate);
        }
    }

    /**
     * Does nothing unless the room is in push-stream mode; the heartbeat always reports
     * SDK_TYPE_RTMP.
     */
    public void startHeartbeat(EnterRoomInfo enterRoomInfo) {
        if (enterRoomInfo == null
                || enterRoomInfo.roomMode != LiveRoomMode.TYPE_PUSH_STREAM) {
            return;
        }
        mLogger.i(TAG, "media startHeartbeat: roomid=" + enterRoomInfo.roomId
                + ", liveType:" + enterRoomInfo.roomMode);

        startNextHeartbeat(enterRoomInfo.roomId, SDK_TYPE_RTMP);

    }

    /**
     * Creates a new Timer if cancelHeart has cleared it. It then schedules a fixed-delay task with
     * zero initial delay and the current mNextHeartInterval as its period, so a later interval
     * change only takes effect through a cancel and a reschedule.
     */
    private synchronized void startNextHeartbeat(final long roomId, final int sdkType) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Both calls only send requests and return, so the status reply that updates
                // mMediaInfo may come after the heartbeat below has been serialized.
                queryPushStreamStatus(mChannelService);
                sendHeartbeat(roomId, sdkType);
            }
        }, 0, mNextHeartInterval);
    }

    /**
     * Setting the field to null makes the next startNextHeartbeat build a fresh Timer, since a
     * cancelled one cannot schedule again. It also tells a pending heartbeat reply not to restart
     * the heartbeat.
     */
    public synchronized void cancelHeart() {
        mLogger.d(TAG, "cancelHeart:");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }
}
