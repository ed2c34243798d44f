/*
 * Reports a room's like count in three ways: a one-off channel request, pushes that are forwarded
 * to a listener, and a repeating UI check that calls the listener's special() when likes come in a
 * burst. init stores the adapter and channel, registers the push receiver and starts the check
 * loop. Each push updates curLikes, which the check compares with lastLikes. onDestroy unregisters
 * the receiver, calls ThreadCenter.clear with the key the loop reposts under, and drops the
 * listener.
 */
package com.tencent.ilivesdk.roomlikeservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilivesdk.roomlikeservice_interface.GetRoomlikeInfoCallback;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfo;
import com.tencent.ilivesdk.roomlikeservice_interface.Model.RoomlikeInfoReq;
import com.tencent.ilivesdk.roomlikeservice_interface.RoomlikeServiceAdapter;
import com.tencent.ilivesdk.roomlikeservice_interface.RoomlikeServiceInterface;
import com.tencent.protobuf.tliveRoomLike.nano.GetRoomLikeNumReq;
import com.tencent.protobuf.tliveRoomLike.nano.GetRoomLikeNumRsp;
import com.tencent.protobuf.tliveRoomLike.nano.RoomLikePushData;

public class RoomlikeService implements RoomlikeServiceInterface, ThreadCenter.HandlerKeyable{
    private static final String TAG = "RoomlikeService";
    private RoomlikeServiceAdapter mServiceAdapter;

    private ChannelInterface channelInterface;

    private ReceiveLikeListener receiveLikeListener;
    private PushReceiver likePushReceiver;

    /**
     * LIKES_CMD is the push command the receiver listens on. BIG_CMD and SUB_CMD address the count
     * request sent by getRoomlikeInfo.
     */
    private static final int LIKES_CMD = 0x84;
    private static final int BIG_CMD = 0x53D;
    private static final int SUB_CMD = 0x2;

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void clearEventOutput() {
        // Only the listener is dropped. The push receiver and the check loop keep running, so
        // curLikes is still updated.
        receiveLikeListener = null;
    }


    @Override
    public void init(RoomlikeServiceAdapter serviceAdapter) {
        mServiceAdapter = serviceAdapter;
        // init must run before getRoomlikeInfo, since channelInterface is set only here.
        channelInterface = mServiceAdapter.getChannel();

        initLikeListener();
        // The first check runs through postDefaultUITask. Each run then reposts itself with a
        // delay under this service's key.
        ThreadCenter.postDefaultUITask(checkLikesRunnable);
    }

    @Override
    public void getRoomlikeInfo(RoomlikeInfoReq roomlikeInfoReq, final GetRoomlikeInfoCallback callback) {
        // Only programId is copied into the request.
        byte[] bytes = MessageNano.toByteArray(convertRoomlikeReq(roomlikeInfoReq));

        channelInterface.send(BIG_CMD,
                SUB_CMD, bytes, new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int retCode, String retMsg) {
                        // Timeouts and server errors go straight to the caller unchanged.
                        callback.onFailure(isTimeout, retCode, retMsg);
                    }

                    @Override
                    public void onRecv(byte[] channelBuff) {
                        // If parsing fails, onFailure is called. An exception thrown by onSuccess
                        // is caught here as well and only printed.
                        GetRoomLikeNumRsp getRoomLikeNumRsp = null;
                        try {
                            getRoomLikeNumRsp = GetRoomLikeNumRsp.parseFrom(channelBuff);
                            callback.onSuccess(convertToRoomlikeInfo(getRoomLikeNumRsp));

                            mServiceAdapter.getLogger().i(TAG, "get rsp.total " + getRoomLikeNumRsp.total);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A non-null response means the exception came after parsing, from
                            // onSuccess or the logger, so onFailure is not also called.
                            if (getRoomLikeNumRsp == null) {
                                callback.onFailure(false, -1, e.getMessage());
                            }
                        }
                    }
                });
    }

    public GetRoomLikeNumReq convertRoomlikeReq(RoomlikeInfoReq roomlikeInfoReq){
        GetRoomLikeNumReq req = new GetRoomLikeNumReq();
        req.programId = roomlikeInfoReq.programId;
        return req;
    }

    public RoomlikeInfo convertToRoomlikeInfo(GetRoomLikeNumRsp getRoomLikeNumRsp){
        RoomlikeInfo roomlikeInfo = new RoomlikeInfo();
        roomlikeInfo.total = getRoomLikeNumRsp.total;
        return roomlikeInfo;
    }

    public RoomlikeServiceAdapter getmServiceAdapter() {
        return mServiceAdapter;
    }

    public void initLikeListener(){
        // The receiver is kept so onDestroy can unInit it.
        likePushReceiver = getmServiceAdapter().createPushReceiver().init(LIKES_CMD, new PushCallback() {
            @Override
            public void onRecv(int cmd, byte[] bytes, MsgExtInfo msgExtInfo) {
                RoomlikeInfo roomlikeInfo = new RoomlikeInfo();
                RoomLikePushData roomLikePushData = null;
                try {
                    roomLikePushData = RoomLikePushData.parseFrom(bytes);
                    mServiceAdapter.getLogger().i(TAG, "push roomlikepushdata.total " + roomLikePushData.total);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                }
                // A push that fails to parse is dropped, leaving the listener and both counters
                // untouched.
                if (roomLikePushData != null) {
                    roomlikeInfo.total = roomLikePushData.total;

                    if (receiveLikeListener != null){
                        receiveLikeListener.onReceive(roomlikeInfo);
                    }
                    // The first parsed push sets the baseline for the burst check.
                    if (!likesReceived) {
                        lastLikes = roomlikeInfo.total;
                        likesReceived = true;
                    }
                    // The latest total is stored for the next check to compare with lastLikes.
                    curLikes = roomlikeInfo.total;
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        if (likePushReceiver != null) {
            likePushReceiver.unInit();
            likePushReceiver = null;
        }
        ThreadCenter.clear(this);

        receiveLikeListener = null;
    }

    @Override
    public void setReceiveLikeListener(ReceiveLikeListener listener) {
        this.receiveLikeListener = listener;
    }


    /**
     * Total seen at the previous check, or 0 before any push and any check.
     */
    private long lastLikes = 0;
    public Runnable checkLikesRunnable = new Runnable() {
        @Override
        public void run() {
            // This fires when likes rose by 150 or more since the previous check. For example,
            // 1000 followed by 1200 gives 200, which triggers special(). The first push sets the
            // baseline, so a first push reporting 5000 does not trigger it.
            if (curLikes - lastLikes >= 150 && receiveLikeListener != null) {
                receiveLikeListener.special();
            }
            // The baseline advances on every run, so each check measures only the rise over the
            // last interval.
            lastLikes = curLikes;
            // Reposts itself every 2000 ms under this service's key, the same key onDestroy passes
            // to ThreadCenter.clear.
            ThreadCenter.postDelayedUITask(RoomlikeService.this,this, 2000);
        }
    };

    /**
     * Most recent pushed total, read by checkLikesRunnable.
     */
    private long curLikes;
    private boolean likesReceived;

}
