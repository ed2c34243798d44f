/*
 * Sends the room's gift requests over the channel as tRPC calls and turns the room's gift
 * broadcasts into GiftMessage objects for the registered listeners. Each query builds a nano
 * request and sends it to the gift info or gift payment server with a method name. An Answer
 * subclass parses the reply, sends a nonzero ret to the caller's onFail, and otherwise maps the
 * protobuf gifts to GiftInfo through toGiftInfo. onCreate must run before onDestroy, because only
 * listenPush sets the push receiver that onDestroy releases. The listener list is the one piece of
 * state shared between callers and the push callback.
 */
package com.tencent.ilivesdk.giftservice;

import android.content.Context;

import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.ilive.commonpages.room.basemodule.debugtools.PushDebugTool;
import com.tencent.ilivesdk.giftservice.nano.GetAllGiftsReq;
import com.tencent.ilivesdk.giftservice.nano.GetAllGiftsRsp;
import com.tencent.ilivesdk.giftservice.nano.GetPackageGiftListDetailRsp;
import com.tencent.ilivesdk.giftservice.nano.GiftTab;
import com.tencent.ilivesdk.giftservice.util.InBuffer;
import com.tencent.ilivesdk.giftservice_interface.GiftServiceInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;
import com.tencent.protobuf.ilivePayGiftForOpensdk.nano.GivePayOverReq;
import com.tencent.protobuf.ilivePayGiftForOpensdk.nano.GivePayOverRsp;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdReq;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftByIdRsp;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GetPackageGiftListDetailReq;
import com.tencent.trpcprotocol.ilive.ilive_gift_info_new.ilive_gift_info.nano.GiftInfoInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The room's gifts over the channel: the gift list by tab, the backpack (a page of it, or one gift's holding) and
 * sending a gift, which the server answers with the sender's balance; the gifts the room's viewers send come as the
 * room's push and go to the receive listeners.
 */
public class GiftService implements GiftServiceInterface {
    private static final String TAG = "GiftService";
    /** The gift info server, named from its messages' package like the SDK's other tRPC services. */
    static final String GIFT_INFO_CMD = "ilive-ilive_gift_info_new-ilive_gift_info";
    /** The gift payment server, named from its messages' package. */
    static final String PAY_GIFT_CMD = "ilive-ilive_pay_gift_for_opensdk-ilive_pay_gift_for_opensdk";
    /** The room's broadcast push and, in it, the app id of a viewer's gift (PushDebugTool.sendDebugGift). */
    private static final int GIFT_PUSH_CMD = 48;
    private static final int GIFT_PUSH_APP_ID = 3011;

    private final GiftServiceAdapter adapter;
    /**
     * Copy-on-write, so the push callback can loop over it while another thread adds or removes a
     * listener without ConcurrentModificationException; each loop sees the list as it stood when
     * the loop began.
     */
    private final List<ReceiveGiftMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    /**
     * Set only by listenPush from onCreate and released in onDestroy, so onDestroy needs onCreate
     * to have run first.
     */
    private PushReceiver pushReceiver;

    public GiftService(GiftServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCreate(Context context) {
        listenPush();
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        // Listeners are dropped before the receiver is released, so a push delivered between these
        // two lines finds an empty list.
        receiveListeners.clear();
        pushReceiver.unInit();
    }

    @Override
    public void queryAllGiftsInfo(long roomId, int roomType, int giftSortingMethod, final OnQueryAllGiftsInfoCallback callback) {
        GetAllGiftsReq req = new GetAllGiftsReq();
        req.roomId = roomId;
        req.roomType = roomType;
        req.sortType = giftSortingMethod;
        // Answer sends a channel error or a parse exception to callback.onFail; a reply the server
        // marks with a nonzero ret is handled below instead, with the server's own code and
        // message, and no gifts are mapped.
        adapter.getChannel().sendWithTRpc(GIFT_INFO_CMD, "GetAllGifts", MessageNano.toByteArray(req), new Answer(callback) {
            @Override
            void onAnswer(byte[] data) throws Exception {
                GetAllGiftsRsp rsp = GetAllGiftsRsp.parseFrom(data);
                if (rsp.ret != 0) {
                    callback.onFail(rsp.ret, rsp.msg);
                    return;
                }
                // The LinkedHashMap keeps the server's tab order in the map as well as in the
                // list; if two tabs share an id, the later tab's gifts replace the earlier ones in
                // the map while tabs still lists both.
                Map<Integer, List<GiftInfo>> gifts = new LinkedHashMap<>();
                List<TabInfo> tabs = new ArrayList<>();
                for (GiftTab tab : rsp.tabs) {
                    TabInfo tabInfo = new TabInfo();
                    tabInfo.type = tab.tabId;
                    tabInfo.name = tab.name;
                    tabs.add(tabInfo);
                    List<GiftInfo> tabGifts = new ArrayList<>();
                    for (GiftInfoInfo gift : tab.gifts) {
                        GiftInfo info = toGiftInfo(gift);
                        // The tab id is copied into each gift, so a gift taken out of the map
                        // still carries its tab.
                        info.mTabId = tab.tabId;
                        tabGifts.add(info);
                    }
                    gifts.put(tab.tabId, tabGifts);
                }
                // An answer with no tabs still succeeds, with an empty map and an empty list.
                callback.onGetAllGiftsInfo(gifts, tabs);
            }
        });
    }

    @Override
    public void queryBackpackDetailGiftsInfo(int pageNo, int pageSize, final OnQueryBackpackDetailGiftsInfoCallback callback) {
        GetPackageGiftListDetailReq req = new GetPackageGiftListDetailReq();
        req.pageNo = pageNo;
        // Page number and size go to the server unchanged; no user id is set here, unlike the
        // single-gift query below.
        req.pageSize = pageSize;
        adapter.getChannel().sendWithTRpc(GIFT_INFO_CMD, "GetPackageGiftListDetail", MessageNano.toByteArray(req), new Answer(callback) {
            @Override
            void onAnswer(byte[] data) throws Exception {
                GetPackageGiftListDetailRsp rsp = GetPackageGiftListDetailRsp.parseFrom(data);
                if (rsp.ret != 0) {
                    callback.onFail(rsp.ret, rsp.msg);
                    return;
                }
                List<GiftInfo> gifts = new ArrayList<>();
                for (GiftInfoInfo gift : rsp.gifts) {
                    gifts.add(toGiftInfo(gift));
                }
                // totalCount and hasMore pass through as sent; if they are absent on the wire they
                // arrive as 0 and false.
                callback.onGetGiftsInfo(gifts, rsp.totalCount, rsp.hasMore);
            }
        });
    }

    @Override
    public void queryBackpackSingleGiftInfo(final int giftId, final OnQueryBackpackSingleGiftInfoCallback callback) {
        GetPackageGiftByIdReq req = new GetPackageGiftByIdReq();
        req.uid = adapter.getAppInfo().getUid();
        req.giftId = giftId;
        adapter.getChannel().sendWithTRpc(GIFT_INFO_CMD, "GetPackageGiftById", MessageNano.toByteArray(req), new Answer(callback) {
            @Override
            void onAnswer(byte[] data) throws Exception {
                GetPackageGiftByIdRsp rsp = GetPackageGiftByIdRsp.parseFrom(data);
                if (rsp.ret != 0) {
                    callback.onFail(rsp.ret, rsp.msg);
                    return;
                }
                GiftInfo info = new GiftInfo();
                // The gift id is the caller's argument, not a value read from the answer.
                info.mGiftId = giftId;
                // With no info in the answer, the counts keep GiftInfo's defaults and the call
                // still succeeds.
                if (rsp.info != null) {
                    info.totalCount = rsp.info.num;
                    info.expiryCount = rsp.info.expireNum;
                    info.expiryTimeStamp = rsp.info.expireTs;
                }
                callback.onGetGiftInfo(info);
            }
        });
    }

    /** One send of a combo: the gift, whom it goes to, in which room, and its place in the combo. */
    @Override
    public void presentGift(final GiftMessage message, final OnPresentGiftCallback callback) {
        GivePayOverReq req = new GivePayOverReq();
        req.uin = adapter.getAppInfo().getUid();
        req.giftId = message.mGiftId;
        req.playUid = message.mPlayUid;
        req.roomId = message.mRoomId;
        req.subRoomId = message.mSubRoomId;
        req.fromType = message.mFromType;
        // Narrowed to int, so a sequence beyond the int range keeps only its low 32 bits; for
        // example, 4294967297 becomes 1.
        req.comboSeq = (int) message.mComboSeq;
        req.comboCount = message.mComboCount;
        adapter.getLogger().i(TAG, "presentGift " + message.dump());
        adapter.getChannel().sendWithTRpc(PAY_GIFT_CMD, "GivePayOver", MessageNano.toByteArray(req), new Answer(callback) {
            @Override
            void onAnswer(byte[] data) throws Exception {
                GivePayOverRsp rsp = GivePayOverRsp.parseFrom(data);
                // The balance is stored before the result is checked, so the message passed to the
                // failure callback carries it too.
                message.mBalance = rsp.balance;
                if (rsp.result != 0) {
                    // A server refusal goes to onPresentGiftFail with the message and its result
                    // code. A channel error or an unreadable answer goes to onFail through Answer
                    // instead, so callers have two failure paths.
                    message.sendGiftErrorCode = rsp.result;
                    message.sendGiftErrorMsg = "";
                    callback.onPresentGiftFail(message);
                    return;
                }
                callback.onPresentGift(message);
            }
        });
    }

    @Override
    public void addReceiveGiftMessageListener(ReceiveGiftMessageListener listener) {
        // Adding a listener that is already present leaves the list unchanged, so each listener
        // gets a given push once.
        if (!receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    @Override
    public void delReceiveGiftMessageListener(ReceiveGiftMessageListener listener) {
        // Removing a listener that is not in the list does nothing.
        receiveListeners.remove(listener);
    }

    /**
     * A viewer's gift in the room's broadcast push: app id, a reserved int, the section length, the section's byte
     * (4), the body length and the BroadcastPersonGift; another app's push is left to its own service.
     */
    private void listenPush() {
        // init registers the callback for the broadcast command and returns the receiver that
        // onDestroy later releases.
        pushReceiver = adapter.createPushReceiver().init(GIFT_PUSH_CMD, new PushCallback() {
            @Override
            public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                try {
                    InBuffer inBuffer = new InBuffer(data);
                    if ((int) inBuffer.readInt() != GIFT_PUSH_APP_ID) {
                        return;
                    }
                    // The reserved int, the section length and the section byte are read only to
                    // move past them; their values are not checked.
                    inBuffer.readInt();
                    inBuffer.readShort();
                    inBuffer.readByte();
                    // The next short gives the body's length, and readBuffer fills an array of
                    // that size.
                    byte[] body = new byte[inBuffer.readShort()];
                    inBuffer.readBuffer(body);
                    PushDebugTool.BroadcastPersonGift gift =
                            MessageNano.mergeFrom(new PushDebugTool.BroadcastPersonGift(), body);
                    // The channel's extInfo travels with the message unchanged.
                    GiftMessage message = toGiftMessage(gift, extInfo);
                    adapter.getLogger().i(TAG, "gift push " + message.dump());
                    // Listeners run in the order they were added, on the thread that delivers the
                    // push.
                    for (ReceiveGiftMessageListener listener : receiveListeners) {
                        listener.onGiftMessageReceive(message);
                    }
                } catch (IOException e) {
                    // Only IOException is caught here, so a malformed push is logged and reaches
                    // no listener; other exceptions leave onRecv uncaught.
                    adapter.getLogger().e(TAG, "bad gift push " + e);
                }
            }
        });
    }

    /**
     * The push as the combo gift modules read it: one send (message type 4) of a gift whose kind is its gift type
     * (101 a combo gift, as the debug tool sends it); the push holds no gift id.
     */
    private static GiftMessage toGiftMessage(PushDebugTool.BroadcastPersonGift gift, MsgExtInfo extInfo) {
        GiftMessage message = new GiftMessage();
        message.mMessageType = 4;
        message.mGiftType = gift.giftKind;
        message.mConsumerId = gift.sendUid;
        // Names, the title and URLs arrive as bytes and are decoded as UTF-8.
        message.mConsumerNickName = new String(gift.senderName, StandardCharsets.UTF_8);
        // The sender's face is kept twice: as raw bytes for the head key and, decoded, as the logo
        // URL.
        message.mConsumerHeadKey = gift.senderFace;
        message.mConsumerLogoUrl = new String(gift.senderFace, StandardCharsets.UTF_8);
        message.mPlayUid = gift.receiverUid;
        message.mGiftNum = (int) gift.giftCount;
        // Combo count and index go into the same fields that presentGift reads for its request.
        message.mComboCount = gift.comboCount;
        message.mComboSeq = gift.comboIndex;
        message.mRoomId = gift.roomId;
        message.mGiftName = new String(gift.giftTitle, StandardCharsets.UTF_8);
        message.mGiftIconUrl = new String(gift.giftUrl, StandardCharsets.UTF_8);
        message.mMsgExtInfo = extInfo;
        // The receive time is the device clock at parse time, not a time taken from the push.
        message.mRecvTime = System.currentTimeMillis();
        return message;
    }

    private static GiftInfo toGiftInfo(GiftInfoInfo gift) {
        GiftInfo info = new GiftInfo();
        info.mGiftId = gift.giftId;
        info.mGiftName = gift.giftName;
        info.mPrice = gift.price;
        info.mPriority = gift.priority;
        info.mSmallIcon = gift.smallIcon;
        info.mBigIcon = gift.bigIcon;
        info.mTimestamp = gift.timestamp;
        info.mGiftType = gift.giftType;
        info.mTagUrl = gift.tagUrl;
        info.mEffectType = gift.effectType;
        info.mEffectId = gift.effectId;
        // The holding counts are set only when the gift carries package info; otherwise they keep
        // GiftInfo's defaults.
        if (gift.packageGiftInfo != null) {
            info.totalCount = gift.packageGiftInfo.num;
            info.expiryCount = gift.packageGiftInfo.expireNum;
            info.expiryTimeStamp = gift.packageGiftInfo.expireTs;
        }
        return info;
    }

    /** A request's answer: a failed request or an unreadable answer goes to the caller's onFail. */
    private abstract class Answer implements ChannelCallback {
        /**
         * Held as Object because the four callback types share no interface here; fail picks the
         * type with instanceof.
         */
        private final Object callback;

        Answer(Object callback) {
            this.callback = callback;
        }

        abstract void onAnswer(byte[] data) throws Exception;

        @Override
        public void onError(boolean isTimeout, int errCode, String errorMsg) {
            adapter.getLogger().e(TAG, "request failed " + errCode + " " + errorMsg);
            // Timeouts and other errors both go to fail with the channel's code and message;
            // isTimeout is not passed on.
            fail(errCode, errorMsg);
        }

        @Override
        public void onRecv(byte[] data) {
            try {
                // Anything onAnswer throws, including an exception from the caller's own success
                // method, is logged and turned into onFail with code -1.
                onAnswer(data);
            } catch (Exception e) {
                adapter.getLogger().e(TAG, "bad answer " + e);
                fail(-1, "bad answer");
            }
        }

        private void fail(int code, String msg) {
            // If one object implements several of these types, the first match wins; a callback of
            // none of the four types receives no failure.
            if (callback instanceof OnQueryAllGiftsInfoCallback) {
                ((OnQueryAllGiftsInfoCallback) callback).onFail(code, msg);
            } else if (callback instanceof OnQueryBackpackDetailGiftsInfoCallback) {
                ((OnQueryBackpackDetailGiftsInfoCallback) callback).onFail(code, msg);
            } else if (callback instanceof OnQueryBackpackSingleGiftInfoCallback) {
                ((OnQueryBackpackSingleGiftInfoCallback) callback).onFail(code, msg);
            } else if (callback instanceof OnPresentGiftCallback) {
                ((OnPresentGiftCallback) callback).onFail(code, msg);
            }
        }
    }
}
