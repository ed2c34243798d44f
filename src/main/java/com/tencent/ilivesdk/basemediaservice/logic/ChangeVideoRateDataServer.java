/*
 * Static helpers for an anchor's quality gears. chooseAnchorGear copies device specs into an
 * AnchorGearChooseReq, sends it with channel.send, and turns the reply's gear list into GearInfo
 * objects passed to the listener with the suggested level. changeAnchorGear sends an
 * AnchorGearChangeReq over sendWithTRpc to a named route and reports the server's ret. Both first
 * check that the adapter, its channel and its logger exist, and return after only logging if not,
 * so the listener is never called then. Listeners run inside the channel callbacks.
 */
package com.tencent.ilivesdk.basemediaservice.logic;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.ilivesdk.basemediaservice.interfaces.BaseMediaServiceAdapter;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.AnchorGearChangeReq;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.AnchorGearChangeRsp;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.AnchorGearChooseReq;
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.AnchorGearChooseRsp;

import java.util.ArrayList;
import java.util.List;

public class ChangeVideoRateDataServer {
    private static final String TAG = "VideoRateDataServer";

    /**
     * code is the server's suggested level on success and -1 on any failure, in which case
     * gearInfos is an empty list, never null.
     */
    public interface ChooseAnchorGearListener {
        void onCompleted(final int code, final List<GearInfo> gearInfos);
    }

    public static class GearInfo {
        /**
         * Both defaults are overwritten for every gear built from a response.
         */
        public int level = 1;  //清晰度档位值
        public int bitrate = 2;  //清晰度码率
    }

    /**
     * Values are copied field by field into the request unchanged; no unit conversion or range
     * check happens here.
     */
    public static class ChooseAnchorGearParam {
        public long anchorId;
        public int pixelsX; //屏幕分辨率
        public int pixelsY;
        public int cpuCore; //CPU核数
        public int cpuFreq; //CPU频率
        public int mem; //内存
        public int disk; //硬盘
        public int uploadBandwidth;   //上行带宽
        public int downloadBandwidth; //下行带宽
    }

    /**
     * code is the server's ret, the channel's error code, or -1 for a null or unparsable reply.
     */
    public interface ChangeAnchorGearListener {
        void onCompleted(final int code, final String msg);
    }


    //is主播决策
    public static void chooseAnchorGear(final BaseMediaServiceAdapter adapter,
                                        final ChooseAnchorGearParam param,
                                        final ChooseAnchorGearListener listener) {
        // Uses android.util.Log because the adapter's logger may be the missing piece.
        if (adapter == null || adapter.getChannel() == null || adapter.getLogger() == null) {
            Log.e(TAG, "chooseAnchorGear is adapter is null.");
            return;
        }

        // A null param is only logged; the listener gets no call.
        if (param == null) {
            adapter.getLogger().e(TAG, "param is null");
            return;
        }
        AnchorGearChooseReq req = new AnchorGearChooseReq();
        req.anchorId = param.anchorId;
        req.pixelsX = param.pixelsX;
        req.pixelsY = param.pixelsY;
        req.cpuCore = param.cpuCore;
        req.cpuFreq = param.cpuFreq;
        req.mem = param.mem;
        req.disk = param.disk;
        req.uploadBandwidth = param.uploadBandwidth;
        req.downloadBandwidth = param.downloadBandwidth;
        byte[] bs = MessageNano.toByteArray(req);
        int appid = 1;
        adapter.getChannel().send(appid, 1, bs, new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                try {
                    AnchorGearChooseRsp rsp = AnchorGearChooseRsp.parseFrom(data);
                    List<GearInfo> gearInfos = new ArrayList<>();
                    // An empty gearList yields an empty list; each entry copies only level and
                    // bitrate.
                    for (int i = 0; i < rsp.gearList.length; ++i) {
                        GearInfo gearInfo = new GearInfo();
                        gearInfo.level = rsp.gearList[i].level;
                        gearInfo.bitrate = rsp.gearList[i].bitrate;
                        gearInfos.add(gearInfo);
                    }
                    if (listener != null) {
                        // The first argument here is rsp.sugLevel, not a status code: a reply with
                        // two gears and sugLevel 3 gives a two-element list and code 3.
                        listener.onCompleted(rsp.sugLevel, gearInfos);
                    }
                } catch (Exception e) {
                    adapter.getLogger().printStackTrace(e);
                    if (listener != null) {
                        listener.onCompleted(-1, new ArrayList<GearInfo>());
                    }
                }
            }

            @Override
            public void onError(boolean isTimeout, int code, String msg) {
                // The channel's error code is only logged; the listener always sees -1 and an
                // empty list.
                adapter.getLogger().e(TAG, "error code:" + code, " msg:" + msg + " isTimeout:" + isTimeout);
                if (listener != null) {
                    listener.onCompleted(-1, new ArrayList<GearInfo>());
                }
            }
        });
    }

    //is主播切换清晰度
    public static void changeAnchorGear(final BaseMediaServiceAdapter adapter,
                                        long anchorId,
                                        long roomId,
                                        int oldLevel,
                                        int newLevel,
                                        final ChangeAnchorGearListener listener) {
        if (adapter == null || adapter.getChannel() == null || adapter.getLogger() == null) {
            Log.e(TAG, "changeAnchorGearChange is adapter is null.");
            return;
        }
        // Levels are not compared or range-checked, so a request with oldLevel equal to newLevel
        // is still sent.
        AnchorGearChangeReq req = new AnchorGearChangeReq();
        req.anchorId = anchorId;
        req.roomId = roomId;

        req.oldLevel = oldLevel;
        req.newLevel = newLevel;
        byte[] bs = MessageNano.toByteArray(req);

        adapter.getChannel().sendWithTRpc(
                "ilive-ilive_stream_control-ilive_stream_control-AnchorGearChange",
                bs,
                new ChannelCallback() {
                    @Override
                    public void onError(boolean isTimeout, int code, String msg) {
                        adapter.getLogger().e(TAG, "error code:" + code, " msg:" + msg + " isTimeout:" + isTimeout);
                        if (listener != null) {
                            // Unlike chooseAnchorGear, the channel's own code and message reach
                            // the listener unchanged.
                            listener.onCompleted(code, msg);
                        }
                    }

                    @Override
                    public void onRecv(byte[] data) {
                        // A null reply is treated as failure with -1 instead of being handed to
                        // the parser.
                        if (data == null) {
                            adapter.getLogger().e(TAG, "fetchGearInfo data = null");
                            if (listener != null) {
                                listener.onCompleted(-1, "rsp data is null");
                            }
                            return;
                        }

                        try {
                            AnchorGearChangeRsp rsp = AnchorGearChangeRsp.parseFrom(data);
                            if (listener != null) {
                                // The message is fixed, so a nonzero ret still arrives with
                                // "response OK!"; callers must check the code.
                                listener.onCompleted(rsp.ret, "response OK!");
                            }
                        } catch (Exception e) {
                            adapter.getLogger().printStackTrace(e);
                            if (listener != null) {
                                // Any parse or listener exception maps to -1 with this fixed
                                // message.
                                listener.onCompleted(-1, "pb rsp InvalidProtocolBufferNanoException");
                            }
                        }
                    }
                });
    }
}
