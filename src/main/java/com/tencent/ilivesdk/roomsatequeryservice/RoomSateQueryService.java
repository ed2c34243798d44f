/*
 * Builds a tRPC request from the query's uid, sends it over the adapter's channel, and turns the
 * reply into a StateCategory for the caller's CallBack. A parse failure and a channel error both
 * end in CallBack.onError, so each reply or error produces one callback.
 */
package com.tencent.ilivesdk.roomsatequeryservice;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.CallBack;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.Request;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceAdapter;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.RoomSateQueryServiceInterface;
import com.tencent.ilivesdk.roomsatequeryserviceinterface.StateCategory;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusReply;
import com.tencent.trpcprotocol.videoBasictechLive.accessStarAccom.nano.QueryAccompanyStatusRequest;

/** Asks the backend for the state of an anchor's room: its accompany-watch status, over the channel. */
public class RoomSateQueryService implements RoomSateQueryServiceInterface {
    private static final String TAG = "RoomSateQueryService";
    /**
     * The full tRPC command the query is routed by; this sendWithTRpc call passes no separate
     * method name.
     */
    private static final String CMD_QUERY = "video_basictech_live-access_star_accom-access_star_accom-QueryAccompanyStatus";

    /**
     * Null until setAdapter is called; getRoomSate and both of its callbacks dereference it, so
     * setAdapter must come first.
     */
    private RoomSateQueryServiceAdapter adapter;

    public void setAdapter(RoomSateQueryServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getRoomSate(Request request, final CallBack callBack) {
        QueryAccompanyStatusRequest req = new QueryAccompanyStatusRequest();
        req.uid = request.uid;
        adapter.getChannel().sendWithTRpc(CMD_QUERY, MessageNano.toByteArray(req), new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                StateCategory category = new StateCategory();
                // A malformed reply is logged and reported as -1 with a fixed message; the return
                // keeps onResult from firing as well.
                try {
                    category.accompany = QueryAccompanyStatusReply.parseFrom(data).status;
                } catch (Exception e) {
                    adapter.getLogger().printException(TAG, e);
                    callBack.onError(-1, "room state parse error");
                    return;
                }
                callBack.onResult(category);
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errorMsg) {
                // The channel's code and message pass through unchanged; isTimeout is dropped, so
                // a timeout reaches the caller only as its errCode.
                adapter.getLogger().e(TAG, "room state query failed: %d %s", errCode, errorMsg);
                callBack.onError(errCode, errorMsg);
            }
        });
    }

    /**
     * There is nothing to set up or release, since the only state is the adapter.
     */
    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }
}
