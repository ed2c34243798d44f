/*
 * Sends one GetRecentlyLiveInfo tRPC request per query over the channel given at construction. In
 * the channel callback it turns the reply into a LiveOverRsp and reports SUCCESS or FAIL to the
 * listener. The lifecycle methods do nothing, so the service holds no state besides the channel.
 */
package com.tencent.ilivesdk.liveoverservice;

import android.content.Context;

import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.ilivesdk.liveoverservice_interface.LiveOverServiceInterface;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverReq;
import com.tencent.ilivesdk.liveoverservice_interface.model.LiveOverRsp;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoReq;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetRecentlyLiveInfoRsp;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.MetricsItem;

/**
 * A room's live figures at its end, for the audience's live-over page: the live history server's most recent live
 * of the room (GetRecentlyLiveInfo), its length and its viewers (the metric named WATCH_METRIC, as the anchor's
 * finish page lists its metrics by name). A failed request, an unreadable answer or a room without lives is FAIL.
 */
public class LiveOverService implements LiveOverServiceInterface {

    /**
     * The tRPC service the channel routes the call to; the method name goes as a separate
     * argument.
     */
    private static final String LIVE_HISTORY_CMD = "ilive-ilive_live_history_svr-ilive_live_history_svr";
    /**
     * Matched against each metric item's name by exact equals. It is package-visible, so other
     * classes in the package can use the same name.
     */
    static final String WATCH_METRIC = "观看人数";

    private final ChannelInterface channel;

    public LiveOverService(ChannelInterface channel) {
        this.channel = channel;
    }

    @Override
    public void queryLiveOverData(LiveOverReq req, final LiveOverRequestListener listener) {
        GetRecentlyLiveInfoReq request = GetRecentlyLiveInfoReq.newBuilder().setRoomID(req.roomId).build();
        channel.sendWithTRpc(LIVE_HISTORY_CMD, "GetRecentlyLiveInfo", request.toByteArray(), new ChannelCallback() {
            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                // Timeouts and other errors both give the listener FAIL with the channel's message
                // and no response; isTimeout and errCode are not passed on.
                listener.onRecv(RetCode.FAIL, errMsg, null);
            }

            @Override
            public void onRecv(byte[] data) {
                LiveOverRsp rsp;
                try {
                    // Both a parse failure and any exception thrown during conversion end as FAIL
                    // with the exception's message. The return then keeps the listener from being
                    // called a second time.
                    rsp = toLiveOverRsp(GetRecentlyLiveInfoRsp.parseFrom(data));
                } catch (Exception e) {
                    listener.onRecv(RetCode.FAIL, e.getMessage(), null);
                    return;
                }
                // null here means the reply listed no live for the room.
                if (rsp == null) {
                    listener.onRecv(RetCode.FAIL, "no live", null);
                } else {
                    listener.onRecv(RetCode.SUCCESS, "", rsp);
                }
            }
        });
    }

    private static LiveOverRsp toLiveOverRsp(GetRecentlyLiveInfoRsp history) {
        if (history.getLiveInfosCount() == 0) {
            return null;
        }
        // Only the first entry is read; any later ones are ignored.
        LiveInfo live = history.getLiveInfos(0);
        LiveOverRsp rsp = new LiveOverRsp();
        // Copied as getTimeLong returns it, with no unit conversion here.
        rsp.liveTimeSecond = live.getLiveTime().getTimeLong();
        for (MetricsItem item : live.getLiveMetrics().getItemsList()) {
            // When several items carry the name, the last one wins; when none does, watchCount
            // keeps LiveOverRsp's initial value. Example: items named other (10) and WATCH_METRIC
            // (250) give a watchCount of 250.
            if (WATCH_METRIC.equals(item.getName())) {
                rsp.watchCount = item.getTotalNum();
            }
        }
        return rsp;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void clearEventOutput() {
    }
}
