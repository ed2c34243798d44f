/*
 * Sends a heartbeat on a java.util.Timer thread through the adapter's channel and, when an answer
 * names a new period, replaces the timer with one at that period. startHeartbeat and the period
 * change both hold the object's lock and cancel the old timer first, so only one timer is
 * scheduled at a time. mHeartInterval is not reset between starts, so a later start keeps the last
 * period an answer set.
 */
package com.tencent.ilivesdk.basemediaservice.logic;

import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.CatonListener;
import com.tencent.ilivesdk.basemediaservice.interfaces.VideoQualityAdapter;
import com.tencent.ilivesdk.basemediaservice.interfaces.model.BaseMediaRequestInfo;
import com.tencent.ilivesdk.basemediaservice.proxy.HearMediaInfoInterface;
import com.tencent.ilivesdk.roomservice.pb.LinkMicMediaHeartBeat;
import com.tencent.mobileqq.pb.ByteStringMicro;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The anchor's media heartbeat while the live runs: the room, client, live and SDK type and the media figures
 * (from the media service) go to the backend (0x5002) every second, or at the period the answer gives
 * (hb_interval, seconds). The caton listener is held for the quality checks.
 */
public class MediaHeartController {
    private static final String TAG = "MediaHeartController";
    private static final int SDK_TYPE_TRTC = 1;

    private final BaseMediaServiceAdapter mAdapter;
    private final HearMediaInfoInterface mMediaInfoSource;
    private final VideoQualityAdapter mVideoQualityAdapter;
    private CatonListener mCatonListener;
    private Timer mTimer;
    /**
     * Period in ms, 1000 until an answer's hb_interval changes it; hb_interval 5 makes it 5000.
     */
    private int mHeartInterval = 1000;
    /**
     * Room id and live type of the latest start; onRecv drops a period change whose captured pair
     * differs.
     */
    private long mRoomId;
    private int mLiveType;

    public MediaHeartController(BaseMediaServiceAdapter adapter, HearMediaInfoInterface mediaInfoSource,
                                VideoQualityAdapter videoQualityAdapter) {
        mAdapter = adapter;
        mMediaInfoSource = mediaInfoSource;
        mVideoQualityAdapter = videoQualityAdapter;
    }

    /**
     * A null request leaves any running heartbeat as is. Otherwise the old timer is cancelled and
     * the first beat goes out at once, then every mHeartInterval.
     */
    public synchronized void startHeartbeat(BaseMediaRequestInfo requestInfo) {
        if (requestInfo == null) {
            return;
        }
        cancelHeart();
        // Captured so each beat and its answer carry the start they belong to.
        final long roomId = requestInfo.roomId;
        final int liveType = requestInfo.mLiveType;
        mRoomId = roomId;
        mLiveType = liveType;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendHeartbeat(roomId, liveType);
            }
        }, 0, mHeartInterval);
    }

    /**
     * Runs on the timer's thread; without a channel this beat is skipped but the timer keeps
     * going.
     */
    private void sendHeartbeat(final long roomId, final int liveType) {
        ChannelInterface channel = mAdapter.getChannel();
        AppGeneralInfoService appInfo = mAdapter.getAppInfo();
        if (channel == null) {
            return;
        }
        LinkMicMediaHeartBeat.SendHeartBeatReq req = new LinkMicMediaHeartBeat.SendHeartBeatReq();
        // roomid takes an int, so only the low 32 bits of the id are sent.
        req.roomid.set((int) roomId);
        if (appInfo != null) {
            req.client_type.set(appInfo.getClientType());
        }
        req.live_type.set(liveType);
        req.sdk_type.set(SDK_TYPE_TRTC);
        // vinfo stays unset with no source or a null result; otherwise it holds the serialized
        // MediaInfo.
        LinkMicMediaHeartBeat.MediaInfo mediaInfo = mMediaInfoSource == null ? null
                : mMediaInfoSource.getHeartBeatMediaInfo();
        if (mediaInfo != null) {
            req.vinfo.set(ByteStringMicro.copyFrom(mediaInfo.toByteArray()));
        }
        channel.send(0x5002, 1, req.toByteArray(), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                mAdapter.getLogger().i(TAG, "sendHeartbeat,onError:isTimeout=" + isTimeout + ";code=" + errCode
                        + ";msg=" + errorMsg);
            }

            @Override
            public void onRecv(byte[] data) {
                LinkMicMediaHeartBeat.SendHeartBeatRsp rsp = new LinkMicMediaHeartBeat.SendHeartBeatRsp();
                try {
                    rsp.mergeFrom(data);
                } catch (InvalidProtocolBufferMicroException e) {
                    return;
                }
                // Only a present period of at least 1 second that differs from the current one
                // reschedules, e.g. hb_interval 3 against 1000 ms gives 3000.
                if (rsp.hb_interval.has() && rsp.hb_interval.get() >= 1
                        && rsp.hb_interval.get() * 1000 != mHeartInterval) {
                    synchronized (MediaHeartController.this) {
                        // Rechecked under the lock: once cancelled, or restarted for another room
                        // or live type, this answer changes nothing.
                        if (mTimer == null || roomId != mRoomId || liveType != mLiveType) {
                            return;
                        }
                        mHeartInterval = rsp.hb_interval.get() * 1000;
                        mTimer.cancel();
                        mTimer = new Timer();
                        // The first beat waits a full period, since a beat has just gone out.
                        mTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                sendHeartbeat(roomId, liveType);
                            }
                        }, mHeartInterval, mHeartInterval);
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no timer is set; the null lets an answer still in flight see the heartbeat
     * as stopped.
     */
    public synchronized void cancelHeart() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /** The quality checks run with the heartbeat: nothing more to stop. */
    public void cancelStateHeart() {
    }

    public void setCatonListener(CatonListener listener) {
        mCatonListener = listener;
    }
}
