/*
 * Supplies anchor rank tags to a listener from two sources: a server push registered in onCreate
 * and an on-demand request in getAnchorRankData. Both routes parse a RankTagList and hand it to
 * onGetServiceRankData. That method copies each tag into a RankData inside one ServiceAnchorData
 * and passes the result to the listener set by setAnchorRankListener. setAdapter has to run before
 * onCreate and before any request, because both read mAdapter without a check. The listener may be
 * set later, and data that arrives while it is null is built and discarded.
 */
package com.tencent.ilivesdk.anchorrankservice;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceAdapter;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceInterface;
import com.tencent.ilivesdk.anchorrankservice_interface.AnchorRankServiceListener;
import com.tencent.ilivesdk.anchorrankservice_interface.model.RankData;
import com.tencent.ilivesdk.anchorrankservice_interface.model.ServiceAnchorData;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.GetRankTagReq;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.GetRankTagRsp;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTag;
import com.tencent.trpcprotocol.tlive.tliveAnchorRanklist.tliveAnchorRanklist.RankTagList;

/**
 * Description : 主播端排位插件.
 */

public class AnchorRankService implements AnchorRankServiceInterface {

    private static final String TAG = "AnchorRankService";
    private AnchorRankServiceAdapter mAdapter;
    private AnchorRankServiceListener mListener;
    @Override
    public void onCreate(Context context) {
        // The push receiver is registered for command 198, which the log line below writes in hex
        // as 0xc6. Pushed bytes are a bare RankTagList, with no response code to check.
        mAdapter.createPushReceiver().init(198, new PushCallback() {
            @Override
            public void onRecv(int subCmd, byte[] bytes, MsgExtInfo msgExtInfo) {
                try {
                    mAdapter.getLogger().i(TAG, "0xc6 onRecv");
                    RankTagList rankTagList = RankTagList.parseFrom(bytes);
                    onGetServiceRankData(rankTagList);
                }
                catch (InvalidProtocolBufferException e) {
                    // A malformed push is only printed, and the listener hears nothing.
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void getAnchorRankData() {
        long anchorExId = mAdapter.getAnchorExId();
        mAdapter.getLogger().i(TAG, "anchorExId " + anchorExId);
        // The activity id is fixed at 1 on every call; only the anchor id varies, and it is read
        // from the adapter each time.
        GetRankTagReq getRankTagReq = GetRankTagReq.newBuilder().setAnchorId(anchorExId).setActivityId(1).build();
        mAdapter.getChannel().sendWithTRpc("tlive-tlive_anchor_ranklist-tlive_anchor_ranklist-GetRankTag", getRankTagReq.toByteArray(), new ChannelCallback() {
            // Failures, including timeouts, are only logged and the listener is not told, so a
            // caller waiting for data gets no callback.
            @Override
            public void onError(boolean b, int i, String s) {
                mAdapter.getLogger().e(TAG, "isTimeout " + b +
                        " code " + i + " msg " + s);
            }

            @Override
            public void onRecv(byte[] bytes) {
                try {
                    mAdapter.getLogger().i(TAG, "sendWithTRpc onRecv");
                    GetRankTagRsp getRankTagRsp = GetRankTagRsp.parseFrom(bytes);
                    // A reply code of 0 counts as success. Any other code is logged with its
                    // message and the reply is dropped.
                    if (getRankTagRsp.getCode() == 0) {
                        onGetServiceRankData(getRankTagRsp.getRankTagList());
                    } else {
                        mAdapter.getLogger().e(TAG, "getRankTagRsp code " + getRankTagRsp.getCode() +
                                " getRankTagRsp.getMsg() " + getRankTagRsp.getMsg());
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * rankId joins actId and moduleId with an underscore, so actId 12 and moduleId 3 give "12_3";
     * the two numbers are also kept separately as strings. An empty tag list still produces a
     * ServiceAnchorData, with an empty list, for the listener.
     */
    private void onGetServiceRankData(RankTagList rankTagList) {
        mAdapter.getLogger().i(TAG, "onGetServiceRankData");
        ServiceAnchorData data = new ServiceAnchorData();
        for (int i = 0; i < rankTagList.getRankTagListList().size(); i++) {
            RankTag rankTag = rankTagList.getRankTagListList().get(i);
            RankData rankData = new RankData();
            rankData.rankId = rankTag.getActId() + "_" + rankTag.getModuleId();
            rankData.rankStr = rankTag.getTag();
            rankData.rankUrl = rankTag.getRankUrl();
            rankData.hasColor = rankTag.getHasColor();
            rankData.rankActId = rankTag.getActId() + "";
            rankData.rankModuleId = rankTag.getModuleId() + "";
            mAdapter.getLogger().i(TAG, "rankData " + rankData.toString());
            data.rankDataList.add(rankData);
        }
        if (mListener != null) {
            mListener.onGetServiceRankData(data);
        }
    }

    @Override
    public void setAdapter(AnchorRankServiceAdapter anchorRankServiceAdapter) {
        this.mAdapter = anchorRankServiceAdapter;
    }

    @Override
    public void setAnchorRankListener(AnchorRankServiceListener listener) {
        this.mListener = listener;
    }
}
