/*
 * Asks the live history service for the end-of-broadcast page of one programme and turns the reply
 * into a FinishInfoRsp holding the live duration and a list of named metric totals. setAdapter
 * takes the channel from the adapter once and keeps it, so it must run before queryLiveData. A
 * request goes out with the programme id and anchor uid. The reply bytes pass through handResult
 * before they reach the FinishDataCallBack as either onCallback or onFailed.
 */
package com.tencent.ilivesdk.anchorfinishpageservice;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceAdapter;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.AnchorFinishPageServiceInterface;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishDataCallBack;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoReq;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.FinishInfoRsp;
import com.tencent.ilivesdk.anchorfinishpageserviceinterface.ListItem;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageReq;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.GetEndPageRsp;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.LiveInfo;
import com.tencent.trpcprotocol.ilive.iliveLiveHistorySvr.iliveLiveHistorySvr.MetricsItem;

import java.util.LinkedList;
import java.util.List;

/**
 * 主播离开页的逻辑实现层
 */
public class AnchorFinishPageService implements AnchorFinishPageServiceInterface {

    /**
     * Set only by setAdapter, and queryLiveData dereferences it without a null check.
     */
    public ChannelInterface channelInterface;

    @Override
    public void queryLiveData(FinishInfoReq req, final FinishDataCallBack callback) {

        // Only the programme id and anchor uid from FinishInfoReq are sent.
        GetEndPageReq endPageReq = GetEndPageReq.newBuilder()
                .setProgramID(req.programId)
                .setAnchorUID(req.anchorUid)
                .build();

        channelInterface.sendWithTRpc(
                "ilive-ilive_live_history_svr-ilive_live_history_svr-GetEndPage"
                , endPageReq.toByteArray(),
                new ChannelCallback() {
                    @Override
                    public void onRecv(byte[] bytes) {
                        // handResult returns null when parsing fails, which is reported through
                        // onFailed.
                        FinishInfoRsp finishInfoRsp = handResult(bytes);
                        if (finishInfoRsp == null) {
                            callback.onFailed(-1, "parse GetEndPageRsp failed");
                            return;
                        }
                        callback.onCallback(finishInfoRsp);
                    }

                    // The timeout flag is not passed on. The channel's error code and message go
                    // to onFailed unchanged.
                    @Override
                    public void onError(boolean b, int i, String s) {
                        if (callback != null) {
                            callback.onFailed(i, s);
                        }
                    }
                });
    }


    /**
     * Returns null only when the bytes cannot be parsed; otherwise it always builds a result. If
     * the reply lacks live info or metrics, protobuf's default instances give a liveTime of 0 and
     * an empty listItems rather than an error.
     */
    private FinishInfoRsp handResult(byte[] bytes) {
        try {
            GetEndPageRsp rsp = GetEndPageRsp.parseFrom(bytes);
            if (rsp != null) {

                FinishInfoRsp finishInfoRsp = new FinishInfoRsp();

                LiveInfo liveInfo  = rsp.getLiveInfo();
                finishInfoRsp.liveTime = liveInfo.getLiveTime().getTimeLong();

                // Each metric becomes one ListItem with its name and total, in reply order, so a
                // reply with two metrics gives a two-element list.
                finishInfoRsp.listItems = new LinkedList<>();
                List<MetricsItem> items = liveInfo.getLiveMetrics().getItemsList();
                for (MetricsItem metricsItem : items) {
                    ListItem listItem = new ListItem();
                    listItem.name = metricsItem.getName();
                    listItem.num = metricsItem.getTotalNum();
                    finishInfoRsp.listItems.add(listItem);
                }
                return finishInfoRsp;
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return null;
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

    @Override
    public void setAdapter(AnchorFinishPageServiceAdapter service) {
        this.channelInterface = service.getChannelInterface();
    }
}
