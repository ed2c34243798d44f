/*
 * Fetches the video quality gears an anchor can switch between by sending a protobuf request over
 * the adapter's channel, then turns each returned gear into a RateInfo for the caller's
 * VideoRateReceiver. setAdapter must be called first, because getAnchorVideoRate reads the channel
 * from mAdapter on every call without a check.
 */
package com.tencent.ilivesdk.anchorchangevideorateservice;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateAdapter;
import com.tencent.ilivesdk.anchorchangerateservice.AnchorChangeRateInterface;
import com.tencent.ilivesdk.anchorchangerateservice.RateInfo;
import com.tencent.ilivesdk.anchorchangerateservice.RateRequestInfo;
import com.tencent.ilivesdk.anchorchangerateservice.VideoRateReceiver;
import com.tencent.trpcprotocol.anchor.iliveStreamControl.IliveStreamControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 切换清晰度
 */

public class AnchorChangeVideoRateService implements AnchorChangeRateInterface {

    public AnchorChangeRateAdapter mAdapter;

    private static final String MODULE = "ilive-ilive_stream_control-ilive_stream_control";

    /**
     * The full tRPC command is the module path and the method name joined by a hyphen.
     */
    private static final String CMD_RATE = MODULE + "-GetAnchorGearList";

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
    public void setAdapter(AnchorChangeRateAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * Only anchorId and roomId from the RateRequestInfo are copied into the request.
     */
    private IliveStreamControl.GetAnchorGearListReq buildRequest(RateRequestInfo info) {
        return IliveStreamControl.GetAnchorGearListReq.newBuilder()
                .setAnchorId(info.anchorId)
                .setRoomId(info.roomId)
                .build();
    }

    @Override
    public void getAnchorVideoRate(RateRequestInfo info, final VideoRateReceiver receiver) {
        IliveStreamControl.GetAnchorGearListReq req = buildRequest(info);
        mAdapter.getChannelInterface().sendWithTRpc(CMD_RATE, req.toByteArray(), new ChannelCallback() {
            // The timeout flag is dropped, so timeouts and other channel errors both reach the
            // receiver as onFailed with the channel's code and message.
            @Override
            public void onError(boolean isTimeout, int code, String msg) {
                receiver.onFailed(code, msg);
            }

            @Override
            public void onRecv(byte[] bytes) {
                try {
                    IliveStreamControl.GetAnchorGearListRsp rsp = IliveStreamControl.GetAnchorGearListRsp.parseFrom(bytes);
                    // Gears keep the order the server sent them in. An empty gear list still ends
                    // in onReceive with an empty list rather than in onFailed.
                    List<RateInfo> list = new ArrayList<>();
                    for (IliveStreamControl.GearInfo info : rsp.getGearListList()) {
                        RateInfo rateInfo = new RateInfo();
                        rateInfo.bitrate = info.getBitrate();
                        rateInfo.level = info.getLevel();
                        rateInfo.name = info.getName();
                        list.add(rateInfo);
                    }
                    receiver.onReceive(list);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    receiver.onFailed(-1, "response error");
                }
            }
        });
    }
}
