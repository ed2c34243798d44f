/*
 * Sends program live-state changes and live shutdowns over the adapter's channel and reports the
 * result to an optional listener. setLiveState and shutLive each build and serialize a protobuf
 * nano request and send it with the numbers 1505 and 7 or 8. A received reply goes to
 * setLiveStateSend or shutLiveSend, which parse it and map its ret field to onSuccess or
 * onFailure. mAdapter supplies both channel and logger, so setAdapter must run before any request.
 */
package com.tencent.ilivesdk.livestateservice;

import android.content.Context;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.livestateservice_interface.LiveStateServiceAdapter;
import com.tencent.ilivesdk.livestateservice_interface.LiveStateServiceInterface;
import com.tencent.ilivesdk.livestateservice_interface.model.ShutLiveInfo;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.LiveMediaInfo;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.PushMediaInfo;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.SetLiveStateReq;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.SetLiveStateRsp;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.ShutLiveReq;
import com.tencent.protobuf.liveState.iliveRoomPlay.nano.ShutLiveRsp;

public class LiveStateService implements LiveStateServiceInterface {

    private static final String TAG = "LiveStateService";

    /**
     * Read by every request and by the callbacks that run after a send, so replacing it
     * mid-request changes which logger the reply handling uses.
     */
    public LiveStateServiceAdapter mAdapter;

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void setAdapter(LiveStateServiceAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onCreate(Context context) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setLiveState(String programId, int programStatus, final SetLiveStateListener listener) {
        SetLiveStateReq setLiveStateReq = new SetLiveStateReq();
        setLiveStateReq.programStatus = programStatus;
        setLiveStateReq.programId = programId;
        // Serialized here, so the bytes sent are fixed at this point.
        final byte[] req = MessageNano.toByteArray(setLiveStateReq);
        mAdapter.getChannel().send(1505,
                7,
                req,
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errObj) {
                        mAdapter.getLogger().e(TAG, "setLiveState|onError->msg=" + errObj + " ,code=" + errCode);
                        if (listener != null) {
                            listener.onFailure(errCode, errObj);
                        }
                    }

                    @Override
                    public void onRecv(byte[] rsp) {
                        setLiveStateSend(rsp, listener);
                    }
                });
    }

    /**
     * A reply with ret 0 is a success; any other ret is passed on with the reply's msg, e.g. ret 3
     * gives onFailure(3, msg).
     */
    public void setLiveStateSend(byte[] rsp, SetLiveStateListener setLiveStateListener) {
        try {
            SetLiveStateRsp setLiveStateRsp = SetLiveStateRsp.parseFrom(rsp);
            mAdapter.getLogger().d(TAG, "setLiveStateRsp=" + setLiveStateRsp);
            int code = setLiveStateRsp.ret;
            if (code == 0) {
                if (setLiveStateListener != null) {
                    setLiveStateListener.onSuccess();
                }
            } else {
                if (setLiveStateListener != null) {
                    setLiveStateListener.onFailure(code, setLiveStateRsp.msg);
                }
            }

        } catch (InvalidProtocolBufferNanoException e) {
            // Bytes that don't parse as a SetLiveStateRsp are logged and reported as code -1 with
            // a fixed message.
            mAdapter.getLogger().e(TAG, "setLiveState->数据解析错误");
            if (setLiveStateListener != null) {
                setLiveStateListener.onFailure(-1, "数据解析错误");
            }
        }
    }

    @Override
    public void shutLive(ShutLiveInfo info, final SetLiveStateListener listener) {
        ShutLiveReq shutLiveReq = new ShutLiveReq();
        shutLiveReq.programId = info.programId;
        shutLiveReq.type = info.type;
        // Nested media info is copied field by field only when the caller supplied it; otherwise
        // nothing is copied into that part of the request.
        if (info.liveMediaInfo != null) {
            LiveMediaInfo liveMediaInfo = new LiveMediaInfo();
            shutLiveReq.liveMediaInfo = liveMediaInfo;
            liveMediaInfo.liveType = info.liveMediaInfo.liveType;
            liveMediaInfo.masterAnchor = info.liveMediaInfo.masterAnchor;
            liveMediaInfo.roomGameType = info.liveMediaInfo.roomGameType;
            liveMediaInfo.sdkType = info.liveMediaInfo.sdkType;
        }
        if (info.pushMediaInfo != null) {
            PushMediaInfo pushMediaInfo = new PushMediaInfo();
            shutLiveReq.pushMediaInfo = pushMediaInfo;
            pushMediaInfo.contentType = info.pushMediaInfo.contentType;
            pushMediaInfo.masterUid = info.pushMediaInfo.masterUid;
            pushMediaInfo.type = info.pushMediaInfo.type;
            pushMediaInfo.uid = info.pushMediaInfo.uid;
        }

        final byte[] req = MessageNano.toByteArray(shutLiveReq);
        // Same first number as setLiveState but 8 instead of 7; replies are routed to
        // shutLiveSend.
        mAdapter.getChannel().send(1505,
                8,
                req,
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int errCode, String errObj) {
                        mAdapter.getLogger().e(TAG, "ShutLive|onError->msg=" + errObj + " ,code=" + errCode);
                        if (listener != null) {
                            listener.onFailure(errCode, errObj);
                        }
                    }

                    @Override
                    public void onRecv(byte[] rsp) {
                        shutLiveSend(rsp, listener);
                    }
                });
    }

    /**
     * Same mapping as setLiveStateSend but for ShutLiveRsp: ret 0 calls onSuccess, other values
     * call onFailure with ret and msg, and a parse failure gives -1.
     */
    public void shutLiveSend(byte[] rsp, SetLiveStateListener setLiveStateListener) {
        try {
            ShutLiveRsp shutLiveRsp = ShutLiveRsp.parseFrom(rsp);
            mAdapter.getLogger().d(TAG, "shutLiveRsp=" + shutLiveRsp);
            int code = shutLiveRsp.ret;
            if (code == 0) {
                if (setLiveStateListener != null) {
                    setLiveStateListener.onSuccess();
                }
            } else {
                if (setLiveStateListener != null) {
                    setLiveStateListener.onFailure(code, shutLiveRsp.msg);
                }
            }

        } catch (InvalidProtocolBufferNanoException e) {
            mAdapter.getLogger().e(TAG, "ShutLive->数据解析错误");
            if (setLiveStateListener != null) {
                setLiveStateListener.onFailure(-1, "数据解析错误");
            }
        }
    }
}
