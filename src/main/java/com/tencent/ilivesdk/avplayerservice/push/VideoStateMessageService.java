/*
 * Subscribes to a room push channel and turns each pushed video-state broadcast for the current
 * room into a VideoBroadcastEvent, which it hands to registered listeners and a player message
 * bridge on the UI thread. setAdapter must run before setMsgReceiverStatus(true), because the
 * adapter supplies the receiver, logger, room id and program id. setMsgReceiverStatus turns the
 * subscription on or off, and onDestroy tears it down and drops the listeners and the bridge.
 * Incoming bytes flow from the push callback into processPushMsg, which decodes them, filters by
 * room, normalises operType and then posts the results.
 */
package com.tencent.ilivesdk.avplayerservice.push;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.utils.IOUtil;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.avplayerservice.push.ProtocolVideoState.nano.RoomVideoStateBroadcast;
import com.tencent.ilivesdk.avplayerservice_interface.IPlayerMessageBridge;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoBroadcastEvent;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceAdapter;
import com.tencent.ilivesdk.avplayerservice_interface.push.VideoStateMsgServiceInterface;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

public class VideoStateMessageService implements VideoStateMsgServiceInterface {
    private static final String TAG = "VideoStateMessageService";
    /**
     * Duplicate listeners are ignored because the set holds each one at most once; listeners are
     * never removed one by one, only all together in onDestroy.
     */
    private HashSet<VideoStateListener> videoStateListeners = new HashSet<>();
    private PushReceiver roomPushReceiver;
    private VideoStateMsgServiceAdapter serviceAdapter;
    private static final int PUSH_CMD = 0x4b;
    private IPlayerMessageBridge playerMessageBridge;



    @Override
    public void setVideoStateListener(VideoStateListener videoStateListener) {
        if (videoStateListeners.contains(videoStateListener)) {
            return;
        }
        videoStateListeners.add(videoStateListener);
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {
        unInitVideoPush();
        playerMessageBridge = null;
        videoStateListeners.clear();
    }

    @Override
    public void setAdapter(VideoStateMsgServiceAdapter serviceAdapter) {
        this.serviceAdapter = serviceAdapter;
    }

    @Override
    public void setMsgReceiverStatus(boolean isOpen) {
        if (isOpen) {
            initVideoPush();
        } else {
            unInitVideoPush();
        }
    }

    @Override
    public void bindPlayerMessagerBridge(IPlayerMessageBridge playerMessageBridge) {
        this.playerMessageBridge = playerMessageBridge;
    }

    /**
     * Does nothing without an adapter, and nothing while a receiver is already held, so repeated
     * opens keep a single subscription.
     */
    private void initVideoPush() {
        if (null == serviceAdapter) {
            return;
        }
        if (null != roomPushReceiver) {
            return;
        }
        serviceAdapter.getLogger().i(TAG, "--initVideoPush--");
        PushReceiver pushReceiver = serviceAdapter.createPushReceiver();
        // If the adapter yields no receiver, no subscription is made, and a later open tries
        // again.
        if (pushReceiver != null) {
            roomPushReceiver = pushReceiver.init(PUSH_CMD, new PushCallback() {
                @Override
                public void onRecv(int cmdId, byte[] data, MsgExtInfo msgExtInfo) {
                    serviceAdapter.getLogger().i(TAG, "mPushListener0x4b,onPush,data:" + data);
                    processPushMsg(data);
                }
            });
        }

    }

    /**
     * Clearing the reference after unInit lets a later initVideoPush subscribe again.
     */
    public void unInitVideoPush() {
        if (null != roomPushReceiver) {
            roomPushReceiver.unInit();
        }
        roomPushReceiver = null;
    }

    private void processPushMsg(final byte[] rsp) {
        if (rsp == null) {
            serviceAdapter.getLogger().w(TAG, "rsp is null");
            return;
        }
        serviceAdapter.getLogger().i(TAG, "processPushMsg:");
        RoomVideoStateBroadcast roomVideoStateBroadcast = null;
        ByteArrayInputStream bis = new ByteArrayInputStream(rsp);
        try {
            // IOUtil.readWLenData extracts the payload that gets parsed; any IOException is logged
            // and leaves the broadcast null, which ends processing below.
            byte[] rsp_data = IOUtil.readWLenData(bis, true);
            roomVideoStateBroadcast = RoomVideoStateBroadcast.parseFrom(rsp_data);
        } catch (IOException e) {
            serviceAdapter.getLogger().printException(TAG, e);
        }
        if (roomVideoStateBroadcast == null) {
            serviceAdapter.getLogger().w(TAG, "roomVideoStateBroadcast is null");
            return;
        }
        long rid = roomVideoStateBroadcast.roomID;
        // Broadcasts for other rooms are dropped.
        if (rid != serviceAdapter.getRoomId()) {
            return;
        }
        serviceAdapter.getLogger().i(TAG, "processPushMsg,rid:" + rid + " roomid:" + serviceAdapter.getRoomId() + " mRoomType=" + serviceAdapter.getRoomType());
        final VideoBroadcastEvent videoEvent = new VideoBroadcastEvent();
        videoEvent.uin = roomVideoStateBroadcast.uin;
        videoEvent.operType = roomVideoStateBroadcast.operType;
        videoEvent.liveType = roomVideoStateBroadcast.liveType;
        videoEvent.avTypeChange = roomVideoStateBroadcast.avTypeChange;
        videoEvent.programStatusDelay = roomVideoStateBroadcast.delay;
        serviceAdapter.getLogger().i(TAG, "processPushMsg,rvsb.OperType.get():" + roomVideoStateBroadcast.operType + "-rvsb.LiveType.get():" + roomVideoStateBroadcast.liveType);
        videoEvent.operReasonType = roomVideoStateBroadcast.closeType;
        videoEvent.operReasonNote = new String(roomVideoStateBroadcast.closeDescription, StandardCharsets.UTF_8);
        videoEvent.sceneId = roomVideoStateBroadcast.sceneId;
        // An operType of 0 becomes -2 when the program id or the scene id is empty, or when the
        // two match; for example, program "p1" with scene "p1" gives -2, while scene "p2" leaves
        // it at 0.
        if(videoEvent.operType == 0) {
            if(TextUtils.isEmpty(serviceAdapter.getProgramId()) || TextUtils.isEmpty(videoEvent.sceneId) || videoEvent.sceneId.equals(serviceAdapter.getProgramId())){
                videoEvent.operType = -2;
            }
        }
        // The checks run in priority order: closeType 10 forces 6 regardless of the earlier
        // change, then a broadcast with no playing resources and a zero uin forces -2, and a
        // nonzero channel is only logged.
        if (videoEvent.operReasonType == 10) {
            videoEvent.operType = 6;///停播
            serviceAdapter.getLogger().w(TAG, "violate supervise");
        } else if ((roomVideoStateBroadcast.playingInfos == null || roomVideoStateBroadcast.playingInfos.videoResList.length == 0) && roomVideoStateBroadcast.uin == 0) {
            videoEvent.operType = -2;//无直播
            serviceAdapter.getLogger().w(TAG, "has none live playing info");
        } else if (roomVideoStateBroadcast.videoChanel != 0) {
            serviceAdapter.getLogger().w(TAG, "video channel %d not supported!", roomVideoStateBroadcast.videoChanel);
        }
        // Only operType 9 or 1 notifies listeners, after the delay that programStatusDelay carries
        // from the broadcast.
        if (videoEvent.operType == 9 || videoEvent.operType == 1) {
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    // Iterates the shared set only when the task runs, so listeners cleared by
                    // onDestroy before the delay elapses are not notified.
                    for (VideoStateListener videoStateListener : videoStateListeners) {
                        videoStateListener.onVideoOnOrLiving(videoEvent.sceneId);
                    }
                }
            }, videoEvent.programStatusDelay);

        }
        if (playerMessageBridge != null) {
            ThreadCenter.postDefaultUITask(new Runnable() {
                @Override
                public void run() {
                    // Checked again because onDestroy may clear the bridge before the posted task
                    // runs.
                    if(playerMessageBridge != null) {
                        playerMessageBridge.dispatcher(videoEvent);
                    }
                }
            });
        }
    }

    @Override
    public void clearEventOutput() {

    }
}
