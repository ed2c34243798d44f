/*
 * Builds nano-protobuf requests for a live room's lifecycle (prepare, start, shut down, get a push
 * URL, poll stream status, end the push), sends each one over a ChannelInterface and turns the
 * asynchronous reply into calls on a caller-supplied callback. All methods are static and share no
 * mutable state; each call makes one request, and its outcome arrives later through onRecv or
 * onError of an anonymous ChannelCallback. Prepare replies are mapped field by field into
 * LiveApplyRoomInfo, while start requests pack the room's attributes into a list of Tlv entries
 * keyed by numeric tids. Failures reported to callers follow a shared scheme: the server's own
 * return code, -2 when the reply bytes cannot be parsed, and either -1 or the channel's code for
 * transport errors. The streamKey that requestPushStreamInfo returns in PushStreamInfo is the
 * value that queryPushStreamStatus later sends as streamParam.
 */
package com.tencent.ilivesdk.startliveservice;

import android.text.TextUtils;
import android.util.Log;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.ilivesdk.startliveservice.nano.PrepareReq;
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp;
import com.tencent.protobuf.anchorFollowProtos.nano.RichTitleElement;
import com.tencent.ilivesdk.startliveservice.nano.RoomInfo;
import com.tencent.ilivesdk.startliveservice.nano.RoomNoticeItem;
import com.tencent.ilivesdk.startliveservice.nano.RoomRichTitle;
import com.tencent.ilivesdk.startliveservice.nano.RoomTag;
import com.tencent.ilivesdk.startliveservice.nano.SetReq;
import com.tencent.ilivesdk.startliveservice.nano.SetRsp;
import com.tencent.ilivesdk.startliveservice.nano.ShutLiveReq;
import com.tencent.ilivesdk.startliveservice.nano.ShutLiveRsp;
import com.tencent.ilivesdk.startliveservice.nano.Tlv;
import com.tencent.ilivesdk.startliveserviceinterface.GetPushStreamCallback;
import com.tencent.ilivesdk.startliveserviceinterface.QueryStreamStatusCallback;
import com.tencent.ilivesdk.startliveserviceinterface.ShutLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveApplyCallback;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveCallback;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomNoticeItem;
import com.tencent.ilivesdk.startliveserviceinterface.model.LiveApplyRoomTag;
import com.tencent.ilivesdk.startliveserviceinterface.model.PushStreamInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.RoomTagElement;
import com.tencent.ilivesdk.startliveserviceinterface.model.StartLiveInfo;
import com.tencent.ilivesdk.startliveserviceinterface.model.StreamStatusReqInfo;
import com.tencent.jungle.huayang.protocol.nano.RoomPrepareContext;
import com.tencent.protobuf.mediaLogic4opensdk.nano.EndNewReq;
import com.tencent.protobuf.mediaLogic4opensdk.nano.EndNewRsp;
import com.tencent.protobuf.mediaLogic4opensdk.nano.GetRtmpPushUrlReq;
import com.tencent.protobuf.mediaLogic4opensdk.nano.GetRtmpPushUrlRsp;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.AnchorInfo;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.AppInfo;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.GetStreamStatusByAppReq;
import com.tencent.trpcprotocol.ilive.iliveNewCodecDetectSvr.iliveNewCodecDetectSvr.nano.GetStreamStatusByAppRsp;

import java.util.ArrayList;
import java.util.List;

public class StartLiveDataServer {
    private static final String TAG = "StartLiveDataServer";

    /**
     * start push stream sdk 类型
     */
    private static final int SDK_TYPE_RTMP = 2;
    /**
     * start push stream 公开直播
     */
    private static final int LIVE_TYPE_NORMAL = 4;

    /**
     * Polling interval in milliseconds passed to QueryStreamStatusCallback whenever the server
     * gives no usable interval: on a null reply, a parse failure or a channel error. It is in the
     * same unit as pollingTime * 1000L on the success path.
     */
    public static final long STREAM_DEFAULT_INTERVAL = 5000;

    /**
     * 开播前请求
     */
    public static void requestLivePrepare(final ChannelInterface channelInterface, final LiveApplyInfo applyInfo, final StartLiveApplyCallback applyCallback) {
        // Only the room type and machine from LiveApplyInfo are sent; the other fields of the
        // request keep their protobuf defaults.
        PrepareReq prepareReq = new PrepareReq();
        prepareReq.roomType = applyInfo.roomType;
        prepareReq.machine = applyInfo.machine;
        // Command 1505 is shared by prepare (subcommand 1), start (2) and shut (8); only the
        // subcommand tells the server which operation is wanted.
        channelInterface.send(1505, 1, MessageNano.toByteArray(prepareReq), new ChannelCallback() {
            @Override
            public void onRecv(byte[] result) {
                try {
                    PrepareRsp prepareRsp = PrepareRsp.parseFrom(result);
                    if (prepareRsp.ret == 0) {
                        // getLiveRoomInfo returns null when the reply has no info block, so
                        // onSuccess can receive null even though ret is 0.
                        LiveApplyRoomInfo liveApplyRoomInfo = getLiveRoomInfo(prepareRsp);
                        applyCallback.onSuccess(liveApplyRoomInfo);
                    } else {
                        applyCallback.onFail(prepareRsp.ret, prepareRsp.msg);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    // -2 marks a reply that arrived but could not be decoded. This keeps it apart
                    // from server ret codes and from the -1 used for flagged channel errors.
                    applyCallback.onFail(-2, "");
                }
            }

            @Override
            public void onError(boolean b, int iCode, String sMsg) {
                // When the channel's boolean flag is true, its code is replaced by -1; otherwise
                // the channel's own code is passed through. The message is forwarded in both
                // cases.
                applyCallback.onFail(b ? -1 : iCode, sMsg);
            }
        });
    }

    /**
     * model转换
     */
    private static LiveApplyRoomInfo getLiveRoomInfo(PrepareRsp prepareRsp) {
        // Returns null when the response or its info block is missing. Without this guard, every
        // field read below would throw.
        if (prepareRsp == null || prepareRsp.info == null) return null;
        LiveApplyRoomInfo liveRoomInfo = new LiveApplyRoomInfo();
        RoomInfo info = prepareRsp.info;
        liveRoomInfo.roomId = info.id;
        liveRoomInfo.roomName = info.name;
        liveRoomInfo.roomLogo = info.logo;
        liveRoomInfo.roomLogo169 = info.coverUrl169;
        liveRoomInfo.roomLogo34 = info.coverUrl34;
        liveRoomInfo.programId = info.programId;
        liveRoomInfo.goodsNum = info.goodsNum;
        liveRoomInfo.goodsUrl = info.goodsUrl;
        liveRoomInfo.continueLiveStatus = info.continueLiveStatus;
        // The flag is inverted: giftFlag 0 means gifts are on, and any nonzero value gives false.
        // requestStartLive encodes isOpenGift the same way (true becomes 0), so the two stay
        // consistent.
        liveRoomInfo.isGift = info.giftFlag == 0;
        liveRoomInfo.defaultRoomName = prepareRsp.defaultRoomName;
        liveRoomInfo.todayHasRoomNotice = info.todayHasRoomNotice;
        liveRoomInfo.uploadCodecType = prepareRsp.uploadCodecType;

        // The list is created before the null check, so callers always get a non-null list, which
        // is empty when the server sent no notice items.
        liveRoomInfo.beginRoomNoticeItems = new ArrayList<>();
        if (info.beginRoomNoticeItems != null) {
            for (RoomNoticeItem noticeItem : info.beginRoomNoticeItems) {
                LiveApplyRoomNoticeItem newRoomNoticeItem = new LiveApplyRoomNoticeItem();
                newRoomNoticeItem.anchorUid = noticeItem.anchorUid;
                newRoomNoticeItem.ext = noticeItem.ext;
                newRoomNoticeItem.programId = noticeItem.programId;
                newRoomNoticeItem.roomLogo11 = noticeItem.roomLogo11;
                newRoomNoticeItem.roomLogo11Time = noticeItem.roomLogo11Time;
                newRoomNoticeItem.roomLogo34 = noticeItem.roomLogo34;
                newRoomNoticeItem.roomLogo34Time = noticeItem.roomLogo34Time;
                newRoomNoticeItem.roomLogo169 = noticeItem.roomLogo169;
                newRoomNoticeItem.roomLogo169Time = noticeItem.roomLogo169Time;
                newRoomNoticeItem.roomPrompt = noticeItem.roomPrompt;
                newRoomNoticeItem.roomTitle = noticeItem.roomTitle;
                newRoomNoticeItem.roomPlayStartTime = noticeItem.roomPlayStartTime;
                newRoomNoticeItem.roomPlayEndTime = noticeItem.roomPlayEndTime;

                // Each notice item gets its own fresh tag list, filled with copies of the protobuf
                // RoomTag text, URL and type.
                newRoomNoticeItem.roomTags = new ArrayList<>();
                for (RoomTag tag : noticeItem.roomTags) {
                    LiveApplyRoomTag newTag = new LiveApplyRoomTag();
                    newTag.stringText = tag.stringText;
                    newTag.stringUrl = tag.stringUrl;
                    newTag.uint32Type = tag.uint32Type;
                    newRoomNoticeItem.roomTags.add(newTag);
                }
                liveRoomInfo.beginRoomNoticeItems.add(newRoomNoticeItem);
            }
        }

        liveRoomInfo.tags = new ArrayList<>();
        // Rich-title elements become RoomTagElement entries. If tags or their elements are absent,
        // the list stays empty rather than null.
        if (info.tags != null && info.tags.elements != null && info.tags.elements.length > 0) {
            for (int i = 0; i < info.tags.elements.length; i++) {
                RichTitleElement element = info.tags.elements[i];
                RoomTagElement tag = new RoomTagElement();
                tag.type = element.uint32Type;
                tag.text = element.stringText;
                tag.url  = element.stringUrl;
                liveRoomInfo.tags.add(tag);
            }
        }
        try {
            // roomPrepareNotify holds a second, nested serialized RoomPrepareContext. Only a
            // context of type 1 produces text. A parse failure is logged and leaves
            // roomPrepareNotify unset, but the rest of the mapped info is still returned.
            RoomPrepareContext roomPrepareContext = RoomPrepareContext.parseFrom(info.roomPrepareNotify);
            int prepareMainType = 1;
            if (roomPrepareContext.type == prepareMainType) {
                // The byte payload is decoded with the platform default charset, which is UTF-8 on
                // Android.
                liveRoomInfo.roomPrepareNotify = new String(roomPrepareContext.dataCtx);
            }
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        }
        return liveRoomInfo;
    }

    /**
     * 申请开播
     */
    public static void requestStartLive(final ChannelInterface channelInterface, final StartLiveInfo startLiveInfo, final StartLiveCallback startCallback) {
        // Room id, program id, source and machine are copied directly. Everything else about the
        // room travels in the attrs Tlv list or in tags.
        SetReq setReq = new SetReq();
        setReq.roomid = startLiveInfo.roomId;
        setReq.programId = startLiveInfo.programId;
        setReq.source = startLiveInfo.source;
        setReq.machine = startLiveInfo.machine;

        // Tids 1 to 6 (name, longitude, latitude, city, phone model, gift flag) are always sent.
        // Tids 7 to 12 are added only when the logo was edited, so the array holds either 6 or 12
        // entries.
        List<Tlv> attrs = new ArrayList<>();
        Tlv nameTlv = getTlv();
        nameTlv.tid = 1;
        // getTlvStr turns null or empty input into "", so every string attribute is serialized as
        // a defined value.
        nameTlv.str = getTlvStr(startLiveInfo.roomName);
        attrs.add(nameTlv);

        Tlv lbsLon = getTlv();
        lbsLon.tid = 2;
        lbsLon.str = getTlvStr(startLiveInfo.lng);
        attrs.add(lbsLon);

        Tlv lbsLat = getTlv();
        lbsLat.tid = 3;
        lbsLat.str = getTlvStr(startLiveInfo.lat);
        attrs.add(lbsLat);

        Tlv cityName = getTlv();
        cityName.tid = 4;
        cityName.str = getTlvStr(startLiveInfo.city);
        attrs.add(cityName);

        Tlv phoneModel = getTlv();
        phoneModel.tid = 5;
        phoneModel.str = getTlvStr(startLiveInfo.phoneModel);
        attrs.add(phoneModel);

        Tlv isOpenGiftTlv = getTlv();
        isOpenGiftTlv.tid = 6;
        // Inverted encoding: isOpenGift true sends 0 and false sends 1, matching the giftFlag == 0
        // check in getLiveRoomInfo.
        isOpenGiftTlv.value = startLiveInfo.isOpenGift ? 0 : 1;
        attrs.add(isOpenGiftTlv);

        // Each logo URL is followed by its time value: 7/8 for the main logo, 11/12 for 3:4 and
        // 9/10 for 16:9. Entries are added in that order rather than in numeric tid order, and the
        // server matches them by tid, not by position.
        if (startLiveInfo.logoEdited) {
            Tlv roomLog = getTlv();
            roomLog.tid = 7;
            roomLog.str = getTlvStr(startLiveInfo.roomLogo);
            attrs.add(roomLog);

            Tlv roomLogoTime = getTlv();
            roomLogoTime.tid = 8;
            roomLogoTime.value = startLiveInfo.roomLogoTime;
            attrs.add(roomLogoTime);

            Tlv roomLogo_3_4 = getTlv();
            roomLogo_3_4.tid = 11;
            roomLogo_3_4.str = getTlvStr(startLiveInfo.roomLogo_3_4);
            attrs.add(roomLogo_3_4);

            Tlv roomLogo_3_4_Time = getTlv();
            roomLogo_3_4_Time.tid = 12;
            roomLogo_3_4_Time.value = startLiveInfo.roomLogo_3_4_Time;
            attrs.add(roomLogo_3_4_Time);

            Tlv roomLogo_16_9 = getTlv();
            roomLogo_16_9.tid = 9;
            roomLogo_16_9.str = getTlvStr(startLiveInfo.roomLogo_16_9);
            attrs.add(roomLogo_16_9);

            Tlv roomLogo_16_9_Time = getTlv();
            roomLogo_16_9_Time.tid = 10;
            roomLogo_16_9_Time.value = startLiveInfo.roomLogo_16_9_Time;
            attrs.add(roomLogo_16_9_Time);
        }

        // The array is sized exactly to the list, so toArray fills it in place and keeps the
        // insertion order.
        Tlv[] tlvs = new Tlv[attrs.size()];
        attrs.toArray(tlvs);
        setReq.attrs = tlvs;

        // tags is always set to a RoomRichTitle. When the caller has no tags, its elements keep
        // their protobuf default instead of being filled.
        setReq.tags = new RoomRichTitle();
        if (startLiveInfo.tags != null && startLiveInfo.tags.size() > 0) {
            List<RichTitleElement> tags = new ArrayList<>();
            for (RoomTagElement element : startLiveInfo.tags) {
                RichTitleElement tagElement = new RichTitleElement();
                tagElement.uint32Type = element.type;
                // Null or empty text and URL become "", the same normalization getTlvStr applies
                // to attribute strings.
                tagElement.stringText = TextUtils.isEmpty(element.text) ? "" : element.text;
                tagElement.stringUrl = TextUtils.isEmpty(element.url) ? "" : element.url;
                tags.add(tagElement);
            }
            RichTitleElement[] elements = new RichTitleElement[tags.size()];
            tags.toArray(elements);
            setReq.tags.elements = elements;
        }

        // Subcommand 2 of 1505. On success the callback carries no data; only a ret of 0 matters.
        channelInterface.send(1505, 2, MessageNano.toByteArray(setReq), new ChannelCallback() {
            @Override
            public void onRecv(byte[] result) {
                try {
                    SetRsp setRsp = SetRsp.parseFrom(result);
                    if (setRsp.ret == 0) {
                        startCallback.onSuccess();
                    } else {
                        startCallback.onFail(setRsp.ret, setRsp.msg);
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    startCallback.onFail(-2, "");
                }
            }

            @Override
            public void onError(boolean b, int iCode, String sMsg) {
                startCallback.onFail(b ? -1 : iCode, sMsg);
            }
        });
    }

    /**
     * Every Tlv starts with str set to "", so numeric-only entries such as tids 6, 8, 10 and 12
     * still carry a non-null string next to their value.
     */
    private static Tlv getTlv() {
        Tlv tlv = new Tlv();
        tlv.str = "";
        return tlv;
    }

    /**
     * Maps both null and "" to "", and returns any other string unchanged.
     */
    private static String getTlvStr(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 结束直播
     */
    public static void shutLive(final ChannelInterface channelInterface, final String programId, final ShutLiveCallback shutCallback) {
        ShutLiveReq shutReq = new ShutLiveReq();
        shutReq.programId = programId;
        // The shutdown type is always 0 here, and only the program id identifies which live
        // session to end.
        shutReq.type = 0;
        channelInterface.send(1505, 8, MessageNano.toByteArray(shutReq), new ChannelCallback() {
            @Override
            public void onRecv(byte[] result) {
                try {
                    ShutLiveRsp shutLiveRsp = ShutLiveRsp.parseFrom(result);
                    // A null callback is allowed. The reply is still parsed, then discarded
                    // without reporting anything.
                    if (shutCallback == null) return;
                    if (shutLiveRsp.ret != 0) {
                        shutCallback.onFail(shutLiveRsp.ret, shutLiveRsp.msg);
                    } else {
                        shutCallback.onSuccess();
                    }
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    if (shutCallback != null) shutCallback.onFail(-2, "");
                }
            }

            @Override
            public void onError(boolean b, int i, String s) {
                if (shutCallback == null) return;
                // Unlike prepare and start, the channel's code is passed through whatever the
                // boolean flag is, so callers never see -1 from this path.
                shutCallback.onFail(i, s);
            }
        });
    }

    /**
     * 申请开始推流
     */
    public static void requestPushStreamInfo(final ChannelInterface channelInterface, final long roomId, final GetPushStreamCallback pushStreamCallback) {
        // Only the room id is sent. The push URL and its parts all come back in the reply.
        GetRtmpPushUrlReq getRtmpPushUrlReq = new GetRtmpPushUrlReq();
        getRtmpPushUrlReq.roomid = roomId;
        byte[] data = MessageNano.toByteArray(getRtmpPushUrlReq);
        // With a null channel nothing is sent and the callback is never called, so the caller gets
        // neither success nor failure.
        if (channelInterface != null) {
            // Command 0x5001 with subcommand 0x11 requests the push URL. endPushStream uses the
            // same command with subcommand 0x14.
            channelInterface.send(0x5001, 0x11, data, new ChannelCallback() {
                @Override
                public void onRecv(byte[] result) {
                    try {
                        GetRtmpPushUrlRsp getRtmpPushUrlRsp = GetRtmpPushUrlRsp.parseFrom(result);
                        // This reply signals status in its result field rather than ret, and 0
                        // means success.
                        int retCode = getRtmpPushUrlRsp.result;
                        if (retCode == 0) {
                            PushStreamInfo streamInfo = new PushStreamInfo();
                            streamInfo.rtmpUrl = getRtmpPushUrlRsp.rtmpUrl;
                            // Server field names are mapped to model names: serverPart becomes
                            // serverAddress and streamParam becomes streamKey, which
                            // queryPushStreamStatus sends back later.
                            streamInfo.serverAddress = getRtmpPushUrlRsp.serverPart;
                            streamInfo.streamKey = getRtmpPushUrlRsp.streamParam;
                            streamInfo.expireTs = getRtmpPushUrlRsp.expireTs;
                            Log.d(TAG, "get push stream info:" + streamInfo);
                            if (pushStreamCallback != null)
                                pushStreamCallback.onGetPushStreamInfo(streamInfo);
                        } else {
                            // A server failure is reported with its result code and always an
                            // empty message, because this reply carries no message field that is
                            // read here.
                            if (pushStreamCallback != null)
                                pushStreamCallback.onGetPushStreamFail(retCode, "");
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                        if (pushStreamCallback != null)
                            pushStreamCallback.onGetPushStreamFail(-2, "");
                    }
                }

                @Override
                public void onError(boolean b, int i, String s) {
                    Log.d(TAG, "onError:" + i + ",msg:" + s);
                    if (pushStreamCallback != null)
                        pushStreamCallback.onGetPushStreamFail(i, s);
                }
            });
        }
    }

    /**
     * 请求推流状态
     */
    public static void queryPushStreamStatus(final ChannelInterface channelInterface, StreamStatusReqInfo statusReqInfo, final QueryStreamStatusCallback statusCallback) {
        // A null request returns at once without calling statusCallback, so a caller polling on
        // callbacks would stop receiving them.
        if (statusReqInfo == null) return;
        GetStreamStatusByAppReq appReq = new GetStreamStatusByAppReq();
        // Without push info, streamParam keeps its protobuf default and only the anchor, app and
        // program ids identify the stream.
        if (statusReqInfo.pushStreamInfo != null) {
            appReq.streamParam = statusReqInfo.pushStreamInfo.streamKey;
        }
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.uid = statusReqInfo.uid;
        anchorInfo.roomId = statusReqInfo.roomId;
        appReq.anchorInfo = anchorInfo;

        AppInfo appInfo = new AppInfo();
        appInfo.appId = statusReqInfo.appId;
        appInfo.appVer = statusReqInfo.appVersion;
        appReq.appInfo = appInfo;

        appReq.programId = statusReqInfo.programId;

        byte[] data = MessageNano.toByteArray(appReq);
        Log.d(TAG, "queryPushStreamStatus:" + statusReqInfo);
        if (channelInterface != null) {
            // This request goes over tRPC, addressed by service name and method name instead of
            // the numeric command pairs used elsewhere in this class.
            channelInterface.sendWithTRpc("ilive-ilive_new_codec_detect_svr-ilive_new_codec_detect_svr", "GetStreamStatusByApp", data, new ChannelCallback() {
                @Override
                public void onRecv(byte[] result) {
                    try {
                        GetStreamStatusByAppRsp appRsp = GetStreamStatusByAppRsp.parseFrom(result);
                        // With a null callback there is no one to notify, so the method simply
                        // returns. A null reply with a live callback reports -1 and the default
                        // interval.
                        if (appRsp == null || statusCallback == null) {
                            if (statusCallback != null)
                                statusCallback.onGetStreamStatus(-1, "", STREAM_DEFAULT_INTERVAL);
                            return;
                        }
                        Log.d(TAG, "rsp ret:" + appRsp.retCode + ", interval:" + appRsp.pollingTime + "， msg:" + appRsp.retMsg);
                        // The server's pollingTime is multiplied by 1000 into the same unit as
                        // STREAM_DEFAULT_INTERVAL; for example, 3 becomes 3000. retCode is
                        // narrowed to int by the cast.
                        statusCallback.onGetStreamStatus((int) appRsp.retCode, appRsp.retMsg, appRsp.pollingTime * 1000L);
                    } catch (InvalidProtocolBufferNanoException e) {
                        // Parse failures report -2 together with the default interval, so a caller
                        // that keeps polling still gets a delay of 5000.
                        Log.e(TAG, "InvalidProtocolBufferNanoException");
                        if (statusCallback != null)
                            statusCallback.onGetStreamStatus(-2, "", STREAM_DEFAULT_INTERVAL);
                    }
                }

                @Override
                public void onError(boolean b, int i, String s) {
                    Log.d(TAG, "onError:" + i + ",msg:" + s);
                    // Channel errors forward the channel's code with an empty message and the
                    // default interval. The channel's own message reaches only the log.
                    if (statusCallback != null)
                        statusCallback.onGetStreamStatus(i, "", STREAM_DEFAULT_INTERVAL);
                }
            });
        }
    }

    /**
     * 结束推流
     */
    public static void endPushStream(final ChannelInterface channelInterface, long roomId) {
        // The fixed SDK type (RTMP, 2) and live type (normal, 4) are sent with the room id to
        // describe which push session to end.
        EndNewReq endNewReq = new EndNewReq();
        endNewReq.u64Roomid = roomId;
        endNewReq.sdkType = SDK_TYPE_RTMP;
        endNewReq.liveType = LIVE_TYPE_NORMAL;
        byte[] data = MessageNano.toByteArray(endNewReq);
        if (channelInterface != null) {
            // The call is fire-and-forget: there is no callback parameter, and the outcome only
            // reaches the log.
            channelInterface.send(0x5001, 0x14, data, new ChannelCallback() {
                @Override
                public void onRecv(byte[] result) {
                    try {
                        EndNewRsp endNewRsp = EndNewRsp.parseFrom(result);
                        // The parsed result is only logged, and a non-zero result does not change
                        // any state or trigger a retry.
                        Log.d(TAG, "requestStartPushStreamLive ret:" + endNewRsp.result);
                    } catch (InvalidProtocolBufferNanoException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(boolean b, int i, String s) {
                    // Transport errors are logged and dropped, just like parse failures above.
                    Log.d(TAG, "onError:" + i + ",msg:" + s);
                }
            });
        }
    }
}
