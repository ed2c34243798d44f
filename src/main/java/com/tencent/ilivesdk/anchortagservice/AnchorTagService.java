/*
 * Asks the play channel service for its channel list and tells an AnchorTagListener only whether
 * an initial selection is needed. setAdapter must be called before getInitStatus, which reads the
 * channel and logger from the stored adapter. Each call ends in exactly one listener callback:
 * onGetInitStatus after a parsed reply, or onError after a channel error or an unparsable reply.
 */
package com.tencent.ilivesdk.anchortagservice;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagListener;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceAdapter;
import com.tencent.ilivesdk.anchortagserviceinterface.AnchorTagServiceInterface;
import com.tencent.trpcprotocol.ilive.ilivePlayChannelSvr.ilivePlayChannelSvr.GetChannelListReq;
import com.tencent.trpcprotocol.ilive.ilivePlayChannelSvr.ilivePlayChannelSvr.GetChannelListRsp;

public class AnchorTagService implements AnchorTagServiceInterface {

    private static final String TAG = "AnchorTagService";

    private AnchorTagServiceAdapter mAnchorTagServiceAdapter;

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
    public void getInitStatus(final AnchorTagListener listener) {
        // The request carries a noCache value of 0 and sets no other fields.
        GetChannelListReq getChannelListReq = GetChannelListReq.newBuilder().setNoCache(0).build();
        mAnchorTagServiceAdapter.getChannelInterface().sendWithTRpc(
                "ilive-ilive_play_channel_svr-IlivePlayChannelSvr-GetChannelList", getChannelListReq.toByteArray(), new ChannelCallback() {
            @Override
            public void onError(boolean b, int i, String s) {
                mAnchorTagServiceAdapter.getLogger().i(TAG, "onError isTimeout = " + b + " code = " + i + " msg = " + s);
                listener.onError(i, s);
            }

            @Override
            public void onRecv(byte[] bytes) {
                try {
                    GetChannelListRsp rsp = GetChannelListRsp.parseFrom(bytes);
                    // Only an initSelect of 1 gives true; 0, an unset field or any other value
                    // gives false.
                    if (rsp.getInitSelect() == 1) {
                        mAnchorTagServiceAdapter.getLogger().i(TAG, "need init");
                        listener.onGetInitStatus(true);
                    } else {
                        mAnchorTagServiceAdapter.getLogger().i(TAG, "not need init");
                        listener.onGetInitStatus(false);
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures reuse onError with code -1 and a fixed message, so the
                    // listener sees them the same way as channel errors.
                    e.printStackTrace();
                    listener.onError(-1, "exception");
                }
            }
        });
    }

    @Override
    public void setAdapter(AnchorTagServiceAdapter anchorTagServiceAdapter) {
        this.mAnchorTagServiceAdapter = anchorTagServiceAdapter;
    }

}
