/*
 * Gathers live-room messages from several server push commands, from recent-history fetches and
 * from the results of the user's own sends into one shared pending list, then hands that list to
 * listeners in batches on a repeating UI-thread timer. init stores the adapter and creates the
 * quality-report helper. onCreate uses that adapter to register the push receivers and start the
 * timer, so init has to run first. Each push handler parses its protobuf payload into a
 * MessageData with a numeric type and appends it. Delete-message pushes update the filter lists
 * that the chat push handler checks before it queues a message.
 */
package com.tencent.ilivesdk.messageservice;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.PushCallback;
import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;
import com.tencent.falco.base.libapi.channel.helper.MsgSpeed;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.InBuffer;
import com.tencent.ilivesdk.messageservice.util.MessageQualityReportHelper;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceAdapter;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.livechatcheck.nano.PushMsg_SystemNotice;
import com.tencent.livesdk.servicefactory.BaseServiceAdapter;
import com.tencent.protobuf.anchorFollowProtos.nano.UserBriefInfo;
import com.tencent.protobuf.anchorFollowProtos.nano.UserBroadcast;
import com.tencent.protobuf.iliveRecentRoomMsg.nano.GetRecentRoomMsgReq;
import com.tencent.protobuf.iliveRecentRoomMsg.nano.GetRecentRoomMsgRsp;
import com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg;
import com.tencent.protobuf.iliveWordSvr.nano.ExtData;
import com.tencent.protobuf.iliveWordSvr.nano.ImageElement;
import com.tencent.protobuf.iliveWordSvr.nano.MsgContent;
import com.tencent.protobuf.iliveWordSvr.nano.MsgElement;
import com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatReq;
import com.tencent.protobuf.iliveWordSvr.nano.NewPublicChatRsp;
import com.tencent.protobuf.iliveWordSvr.nano.TextElement;
import com.tencent.protobuf.iliveWordSvr.nano.UserInfo;
import com.tencent.protobuf.newRoomsvrPushmsg.nano.PushUserEnterRoom;
import com.tencent.protobuf.tliveBusinessCallbackSvr.nano.EBuyAction;
import com.tencent.protobuf.tliveBusinessCallbackSvr.nano.ScreenMessage;
import com.tencent.trpcprotocol.ilive.iliveHistoryBarrageDeleteSvr.nano.DeleteMsg;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * MessageData.mMessageType values set here are 1 for chat (pushed or fetched), 3 for a user
 * entering, 4 for system notices, 5 for a follow notice and 6 for e-buy screen messages.
 */
public class MessageService implements MessageServiceInterface, ThreadCenter.HandlerKeyable {

    private static final String TAG                             = "MessageService";

    /**
     * Push command numbers; onCreate registers one receiver for each of these and for
     * SC_BROADCAST_GIFT_APPNEW and EBUY_MESSAGE_CDM.
     */
    private static final int    NORMAL_CHAT_MESSAGE_CMD         = 0x21;
    private static final int    SYSTEM_NOTICE_MESSAGE_CMD       = 0xFF;
    private static final int    DELETE_MSG_CMD                  = 0xE3;
    private static final int    USER_ENTER_ROOM_CMD             = 0xC8;

    // 0x30 主播关注推送
    private static final int    SC_BROADCAST_GIFT_APPNEW        = 48;

    private static final int    SEND_GIFT_OVER_TYPE             = 5;

    /**
     * ebuy 消息的 CMD
     * 推送的具体内容参照推送的pb协议说明
     */
    private static final int    EBUY_MESSAGE_CDM                = 0x8A;

    // 主播关注 app id
    private final int           CSBROADCAST_AppID_AnchorFollow  = 0xBC5;

    // 用户join type
    private static final int    USER_JOIN_ROOM                  = 0x00000001;

    /**
     * Lower bound for the batch delivery interval, applied in both init and setNotifyIntervalTime.
     */
    private static final long MIN_NOTIFY_INTERVAL_TIME           = 50;
    private static final long DEFAULT_NOTIFY_INTERVAL_TIME       = 100;
    /**
     * Received-message quality reports are sent only once more than this many milliseconds have
     * passed since the timer's first tick.
     */
    private static final long DEFAULT_REPORT_DELAY_INTERVAL      = 3000;

    /**
     * Listeners that get each batch; being a HashSet, adding the same listener twice registers it
     * once, and the call order is unspecified.
     */
    private Set<ReceiveMessageListener>  mDefaultReceiveListenerSet = new HashSet<>();
    private Set<IllegalMessageListener>  illegalMessageListenerSet  = new HashSet<>();
    /**
     * Pending messages shared by every producer in this class; mNotifyRunnable drains it on each
     * tick.
     */
    private final List<MessageData>      messageDataList      = new ArrayList<>();
    /**
     * Each receiver is kept so onDestroy can unInit it; all are null until onCreate runs.
     */
    private PushReceiver                normalMsgPushReceiver; //0x21
    private PushReceiver                systemNoticePushReceiver; //0xFF
    private PushReceiver                enterRoomReceiver; //0xC8 用户进房
    private PushReceiver                followPushReceiver; //0x30:48 关注主播推送
    private PushReceiver                eBuyMessageReceiver; //0x8A ebuy模块的主要消息推送
    private PushReceiver                deleteMsgPushReceiver; //0xE3 删除弹幕推送
    private long notifyIntervalTime                              = DEFAULT_NOTIFY_INTERVAL_TIME;
    /**
     * Zero means the timer has not ticked since init or onDestroy; the first tick stores the
     * wall-clock time here.
     */
    private long startPullMsgTime                                = 0;

    /**
     * Created in init, so it is null before that; every use is guarded by a null check.
     */
    private MessageQualityReportHelper mMessageQualityReportHelper;

    private MessageServiceAdapter mServiceAdapter;


    /**
     * Does nothing; the adapter this class uses is the one passed to init.
     */
    @Override
    public void setAdapter(BaseServiceAdapter serviceAdapter) {
    }

    @Override
    public void init(MessageServiceAdapter serviceAdapter) {
        mServiceAdapter = serviceAdapter;
        // Keeps the interval at 50 ms or more before onCreate posts the first tick with it.
        if(notifyIntervalTime < MIN_NOTIFY_INTERVAL_TIME){
            notifyIntervalTime = MIN_NOTIFY_INTERVAL_TIME;
        }
        // Restarts the report delay window for this session.
        startPullMsgTime = 0;
        mMessageQualityReportHelper = new MessageQualityReportHelper(serviceAdapter.getQualityReportService());
    }

    /**
     * True once more than 3000 ms have passed since the first tick; while startPullMsgTime is
     * still 0 the difference is the whole clock value, so the check also passes.
     */
    private boolean canReport(){
        return System.currentTimeMillis() - startPullMsgTime > DEFAULT_REPORT_DELAY_INTERVAL;
    }

    /**
     * Calls unInit on each receiver that onCreate created, so it expects onCreate to have run;
     * pending messages are dropped, not delivered.
     */
    @Override
    public void onDestroy() {
        mDefaultReceiveListenerSet.clear();
        normalMsgPushReceiver.unInit();
        systemNoticePushReceiver.unInit();
        enterRoomReceiver.unInit();
        followPushReceiver.unInit();
        eBuyMessageReceiver.unInit();
        deleteMsgPushReceiver.unInit();
        messageDataList.clear();
        startPullMsgTime = 0;
        // Removes the queued tick; without this the runnable would keep rescheduling itself after
        // destroy.
        ThreadCenter.removeDefaultUITask(mNotifyRunnable);
    }

    @Override
    public void onCreate(Context context) {
        initDeleteMsgPushListener();
        initChatMsgPushListener();
        initEnterRoomPushListener();
        initFollowAnchorListener();
        initSystemNoticeMsgListener();
        initEBuyMessagePush();
        // The first delivery happens one interval after creation; each tick then posts the next
        // one.
        ThreadCenter.postDefaultUITask(mNotifyRunnable, notifyIntervalTime);
    }

    @Override
    public void addReceiveMessageListener(ReceiveMessageListener receiveMessageListener) {
        mDefaultReceiveListenerSet.add(receiveMessageListener);
    }

    @Override
    public void delReceiveMessageListener(ReceiveMessageListener receiveMessageListener) {
        mDefaultReceiveListenerSet.remove(receiveMessageListener);
    }

    @Override
    public void addIllegalMessageListener(IllegalMessageListener illegalMessageListener) {
        illegalMessageListenerSet.add(illegalMessageListener);
    }

    /**
     * Asks the server for recent room history and queues the replies as chat messages. Unlike
     * pushed chat, these skip the self-check, the filter service, the program id and quality
     * reporting. There is no callback to the caller: failures are only logged.
     */
    @Override
    public void fetchRecentMessage(long roomId) {
        GetRecentRoomMsgReq req = new GetRecentRoomMsgReq();
        req.roomid = roomId;
        byte[] requestData = MessageNano.toByteArray(req);
        getServiceAdapter().getChannel().send(1150, 1, requestData, new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                GetRecentRoomMsgRsp rsp = null;
                try {
                    rsp = GetRecentRoomMsgRsp.parseFrom(data);
                    // Each history entry is appended in server order; if parsing fails, nothing is
                    // queued.
                    for (BroadCastMsg broadCastMsg : rsp.msg) {
                        MessageData messageData = convertBroadCastMsgToMessageData(broadCastMsg);
                        // 针对此情况为历史消息，直接加入到弹幕队列即可
                        messageDataList.add(messageData);
                    }
                } catch(InvalidProtocolBufferNanoException e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(boolean isTimeout, int errCode, String errMsg) {
                if (isTimeout) {
                    getServiceAdapter().getLogger().e(TAG, "fetchRecentMessage timeout ");
                } else {
                    getServiceAdapter().getLogger().e(TAG, "fetchRecentMessage code " + errCode + " msg " + errMsg);
                }
            }
        });
    }

    @Override
    public void delIllegalMessageListener(IllegalMessageListener illegalMessageListener) {
        illegalMessageListenerSet.remove(illegalMessageListener);
    }

    /**
     * Returns null when the bytes are not a valid BroadCastMsg, which the chat push handler checks
     * for. On success, the program id comes from the adapter, not from the payload.
     */
    private MessageData convertChatPbDataToChatMessage(byte[] data) {
        // This instance is only a placeholder; the parse branch replaces it, and the failure
        // branch returns null.
        MessageData messageData = new MessageData();
        try {
            BroadCastMsg msg = BroadCastMsg.parseFrom(data);
            messageData = convertBroadCastMsgToMessageData(msg);
            messageData.mProgramId = mServiceAdapter.getProgramId();
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            return null;
        }
        return messageData;
    }

    /**
     * Maps a wire chat message to a type-1 MessageData. It reads fromUser and msgContent without
     * null checks, so both must be present in the proto.
     */
    private MessageData convertBroadCastMsgToMessageData(BroadCastMsg msg) {
        final MessageData messageData = new MessageData();
        messageData.mMessageType = 1;

        MessageData.SpeakerInfo speakerInfo = messageData.new SpeakerInfo();
        speakerInfo.mSpeakId = msg.fromUser.uid;
        speakerInfo.mSpeakerName = msg.fromUser.nickName;
        speakerInfo.mLogo = msg.fromUser.logo;
        speakerInfo.mQunNick = msg.fromUser.qunNick;
        speakerInfo.mBusinessUid = msg.fromUser.businessUid;
        speakerInfo.mClientType = msg.clientType;
        messageData.mSpeakerInfo = speakerInfo;

        messageData.mChatId = String.valueOf(msg.msgContent.chatId);

        ArrayList<MessageData.MsgElement> msgElements = new ArrayList<>();
        ArrayList<MessageData.ExtData> extDatas = new ArrayList<>();
        // Every element gets both a text and an image wrapper; whichever part the proto lacks
        // stays at its default field values, and mElementType tells consumers which one applies.
        for (MsgElement ele : msg.msgContent.msgElements) {
            MessageData.MsgElement msgElement = messageData.new MsgElement();
            MessageData.TextElement textElement = messageData.new TextElement();
            MessageData.ImageElement imageElement = messageData.new ImageElement();
            if (ele.textElem != null) {
                textElement.mText = ele.textElem.text;
            }
            if (ele.imageElem != null) {
                imageElement.mImageUrl = ele.imageElem.imageUrl;
            }
            msgElement.mElementType = ele.elemType;
            msgElement.mTextMsg = textElement;
            msgElement.mImageMsg = imageElement;
            msgElements.add(msgElement);
        }
        for (ExtData data : msg.msgContent.extData) {
            MessageData.ExtData extData = messageData.new ExtData();
            extData.mId = data.id;
            extData.mValue = data.value;
            extData.mAppId = data.appid;
            extDatas.add(extData);
            //msg ext 里面携带的 messageId
            if (extData.mId == 232) {
                messageData.mMessageId = new String(extData.mValue);
            }
        }

        MessageData.MsgContent msgContent = messageData.new MsgContent();
        msgContent.mMsgElements = msgElements;
        msgContent.mExtDatas = extDatas;
        messageData.msgContent = msgContent;
        return messageData;
    }

    /**
     * Mode 0 sends to the server and, on success, also shows the message locally.
     */
    @Override
    public void sendMessage(final MessageData messageData, final OnSendMessageCallback callback) {
        sendMessage(messageData, callback, 0);
    }

    @Override
    public void sendMessage(MessageData messageData, OnSendMessageCallback callback, int msgSendType) {
        // Modes are 0 (server then local), 1 (server only) and 2 (local only); any other value
        // does nothing and never calls the callback.
        switch (msgSendType) {
            // 只上本地屏幕
            case 2: {
                sendToLocalScreen(messageData);
                if(callback != null){
                    callback.onSuccess(true);
                }
            }
                break;
            // 发送到服务器并上本地屏幕
            case 0: {
                sendToServer(messageData,true,callback);
            }
                break;
            // 只发送到服务器
            case 1: {
                sendToServer(messageData,false,callback);
            }
                break;
        }
    }

    /**
     * Builds a NewPublicChatReq from the message and sends it over TRPC. The reply code decides
     * whether the callback hears success or failure, whether the message is echoed locally, or
     * whether a notice or illegal event is raised instead. A null message returns before the
     * callback is ever called.
     */
    private void sendToServer(final MessageData messageData, final boolean showOnLocalScreen, final OnSendMessageCallback callback){
        if (messageData == null) {
            getServiceAdapter().getLogger().i(TAG, "message null return");
            return;
        }
        getServiceAdapter().getLogger().i(TAG, "sendToServer");

        MsgContent msgContent = new MsgContent();
        // Only text is sent: see getMsgElementArray.
        List<MsgElement> msgElements = getMsgElementArray(messageData.msgContent);
        msgContent.msgElements = msgElements.toArray(new MsgElement[msgElements.size()]);
        List<ExtData> extDatas = getMsgExtDataArray(messageData.msgContent);
        msgContent.extData = extDatas.toArray(new ExtData[extDatas.size()]);
        // A null speaker gives an empty UserInfo instead of a null field.
        msgContent.fromUser = getMsgUserInfo(messageData.mSpeakerInfo);

        NewPublicChatReq newPublicChatReq = new NewPublicChatReq();
        newPublicChatReq.msgType = 2;
        newPublicChatReq.roomId = messageData.mMainRoomId;
        newPublicChatReq.msgContent = msgContent;
        if (messageData.mSpeakerInfo != null) {
            newPublicChatReq.clientType = messageData.mSpeakerInfo.mClientType;
        }
        // The program id always comes from the adapter, whatever the message carries.
        newPublicChatReq.programId = getServiceAdapter().getProgramId();
        byte[] requestData = MessageNano.toByteArray(newPublicChatReq);

        ChannelCallback channelCallback = new ChannelCallback() {
            @Override
            public void onRecv(byte[] data) {
                NewPublicChatRsp rsp = null;
                getServiceAdapter().getLogger().i(TAG, "ClientPublicChat onRecv");
                try {
                    rsp = NewPublicChatRsp.parseFrom(data);
                } catch (InvalidProtocolBufferNanoException e) {
                    getServiceAdapter().getLogger().printException(TAG, e);
                }
                // An unparseable reply logs and returns, so the caller's callback and the quality
                // report are both skipped.
                if (rsp == null) {
                    getServiceAdapter().getLogger().i(TAG, "newPublicChatRsp null");
                    return;
                }
                int ret = rsp.newRet;
                // For code 0 the callback runs before the local echo, and the echo is stamped with
                // the server's chatId. Codes 10002 and 12002 raise a mute notice or an
                // illegal-message event without calling the callback. Any other code reaches
                // onFail with the server text.
                switch (ret) {
                    case 0: {
                        if (callback != null) {
                            callback.onSuccess(showOnLocalScreen);
                        }
                        if(showOnLocalScreen){
                            messageData.mChatId = rsp.chatId;
                            sendToLocalScreen(messageData);
                        }
                    }
                    break;
                    case 10002: {
                        handleSystemNotice("你已经被禁言");
                    }
                    break;
                    case 12002: {
                        handleIllegalNotify(rsp.msg);
                    }
                    break;
                    default:
                        if (callback != null) {
                            callback.onFail(ret, rsp.msg);
                        }
                        break;
                }

                // Every reply that parses is reported with its result code, whatever the branch
                // above did.
                if (mMessageQualityReportHelper != null) {
                    mMessageQualityReportHelper.reportSendMessageEnd(rsp.newRet, messageData);
                }
            }

            @Override
            public void onError(boolean isTimeout, int errorCode, String errorDesc) {
                if(callback != null){
                    callback.onFail(errorCode, errorDesc);
                }

                if (mMessageQualityReportHelper != null) {
                    mMessageQualityReportHelper.reportSendMessageEnd(errorCode, messageData);
                }
            }
        };
        // 通过通道以 TRPC 方式发送
        getServiceAdapter().getChannel().sendWithTRpc(MessageConstant.MSG_SEND_MAIN_CMD, MessageConstant.MSG_SEND_SUB_CMD, requestData, channelCallback);
    }

    /**
     * The message goes to index 0, so the user's own message leads the next batch. NON_CONST speed
     * replaces any ext info the message already had.
     */
    private void sendToLocalScreen(MessageData messageData){
        MsgExtInfo msgExtInfo = new MsgExtInfo();
        msgExtInfo.msgSpeed = MsgSpeed.NON_CONST;
        messageData.mMsgExtInfo = msgExtInfo;
        messageDataList.add(0, messageData);
    }

    /**
     * Every element becomes type 1 with its text; image parts are not sent. Each element must have
     * a non-null mTextMsg.
     */
    private List<MsgElement> getMsgElementArray(MessageData.MsgContent msgContent) {
        List<MsgElement> msgElements = new ArrayList<>();
        if (msgContent != null && msgContent.mMsgElements != null) {
            for (MessageData.MsgElement m : msgContent.mMsgElements) {
                MsgElement element = new MsgElement();
                element.elemType = 1;
                TextElement textElement = new TextElement();
                textElement.text = m.mTextMsg.mText;
                element.textElem = textElement;
                msgElements.add(element);
            }
        }
        return msgElements;
    }

    /**
     * Builds the ext list in order: first the NTP time entry when the helper exists, then the
     * message's own entries, then the host's chat commit data. The host data is added only when
     * the message has an ext list. For example, 2 message entries and 1 host key give 1 + 2 + 1 =
     * 4 entries.
     */
    private List<ExtData> getMsgExtDataArray(MessageData.MsgContent msgContent) {
        List<ExtData> extDatas = new ArrayList<>();
        if (mMessageQualityReportHelper != null) {
            extDatas.add(mMessageQualityReportHelper.getNtpCurrentTimeExtData());
        }
        if (msgContent != null && msgContent.mExtDatas != null) {
            for (MessageData.ExtData d : msgContent.mExtDatas) {
                ExtData extData = new ExtData();
                extData.id = d.mId;
                extData.value = d.mValue;
                extData.appid = d.mAppId;
                extDatas.add(extData);
            }
            if(mServiceAdapter != null && mServiceAdapter.getHostProxyInterface() != null) {
                SparseArray<String> bizCommitData = mServiceAdapter.getHostProxyInterface().getBizCommitData(LiveProxyInterface.BizCommitScene.CHAT);
                // With no host data, the list so far is returned as is.
                if (bizCommitData == null) {
                    return extDatas;
                }
                for (int i = 0; i < bizCommitData.size(); i++) {
                    int key = bizCommitData.keyAt(i);
                    String value = bizCommitData.get(key);
                    ExtData extData = new ExtData();
                    extData.id = key;
                    // The host's string value is encoded with the platform default charset, and
                    // appid is left at its default.
                    extData.value = value.getBytes();
                    extDatas.add(extData);
                }
            }
        }
        return extDatas;
    }

    /**
     * Null or empty name, logo, group nick and business uid become empty strings; the uid is
     * copied as is.
     */
    private UserInfo getMsgUserInfo(MessageData.SpeakerInfo info) {
        UserInfo userInfo = new UserInfo();
        if (info == null) {
            return userInfo;
        }
        userInfo.uid = info.mSpeakId;
        userInfo.nickName = TextUtils.isEmpty(info.mSpeakerName) ? "" : info.mSpeakerName;
        userInfo.logo = TextUtils.isEmpty(info.mLogo) ? "" : info.mLogo;
        userInfo.qunNick = TextUtils.isEmpty(info.mQunNick) ? "" : info.mQunNick;
        userInfo.businessUid = TextUtils.isEmpty(info.mBusinessUid) ? "" : info.mBusinessUid;
        return userInfo;
    }

    /**
     * Raised for reply code 12002 with the server's message text; the failing send's callback is
     * not called.
     */
    private void handleIllegalNotify(final String text) {
        for (IllegalMessageListener listener : illegalMessageListenerSet) {
            listener.onMessageIllegal(text);
        }
    }

    /**
     * Queues pushed chat from other users. The speaker's own messages are dropped because they
     * were already echoed by sendToLocalScreen. Messages whose id or speaker matches the filter
     * lists set by the delete push are dropped before quality reporting, so filtered messages are
     * never reported.
     */
    public void initChatMsgPushListener() {
        normalMsgPushReceiver = getServiceAdapter().createPushReceiver()
                 .init(NORMAL_CHAT_MESSAGE_CMD, new PushCallback() { //0x21
                     @Override
                     public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                         getServiceAdapter().getLogger().i(TAG, "get 0x21 chat message push");
                         MessageData messageData = convertChatPbDataToChatMessage(data);
                         if (null != messageData) {
                             // Compares the speaker with the logged-in account's uin; equal means
                             // this push is the user's own message.
                             if (messageData.mSpeakerInfo.mSpeakId == getServiceAdapter().getAccountUin()) {
                                 return;
                             }
                             // 附带推送的扩展信息
                             messageData.mMsgExtInfo = extInfo;
                             getServiceAdapter().getLogger().i(TAG, "get 0x21 chat message push, speaker: " + messageData.mSpeakerInfo.mSpeakId
                                      + "\n messageId = " + messageData.mMessageId);
                             // 在消息层对消息做过滤
                             if(mServiceAdapter.getMessageFilterService().isMsgFiltered(
                                      messageData.mMessageId, messageData.mSpeakerInfo.mSpeakId)){
                                 mServiceAdapter.getLogger().i(TAG, "message: id = " + messageData.mMessageId
                                          + " speakerUid = " + messageData.mSpeakerInfo.mSpeakId + " has been filtered");
                                 return;
                             }
                             
                             // 上报消息
                             if (mMessageQualityReportHelper != null && canReport()) {
                                 mMessageQualityReportHelper.reportMessageReceived(messageData);
                             }
                             messageDataList.add(messageData);
                         } else {
                             getServiceAdapter().getLogger().e(TAG, "parse data failed!!!");
                         }
                     }
                 });
    }

    /**
     * Turns 0xFF push notices into type-4 tip messages; the text is decoded as UTF-8, and an empty
     * notice is ignored.
     */
    public void initSystemNoticeMsgListener() {
        systemNoticePushReceiver = getServiceAdapter().createPushReceiver()
                   .init(SYSTEM_NOTICE_MESSAGE_CMD, new PushCallback() { //0xFF
                       @Override
                       public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                           // Guards against a callback for any other command, and against a null
                           // payload, before parsing.
                           if (cmd != SYSTEM_NOTICE_MESSAGE_CMD) {
                               return;
                           }
                           if (null == data) {
                               return;
                           }
                           getServiceAdapter().getLogger().i(TAG, "get 0xff system message push");
                           try {
                               PushMsg_SystemNotice notice = PushMsg_SystemNotice.parseFrom(data);
                               String msg = new String(notice.msg, StandardCharsets.UTF_8);
                               mServiceAdapter.getLogger().i(TAG, "initSystemNoticeMsgListener-> onRecv system notice msg: " + msg);
                               if (!TextUtils.isEmpty(msg)) {
                                   MessageData messageData = new MessageData();
                                   messageData.mMessageType = 4;
                                   messageData.mRawTipStr = msg;
                                   messageData.mMsgExtInfo = extInfo;
                                   messageDataList.add(messageData);
                               }
                           } catch (InvalidProtocolBufferNanoException e) {
                               e.printStackTrace();
                               getServiceAdapter().getLogger().e(TAG, "initSystemNoticeMsgListener-> onRecv-> parse data failed!!! (0xff)");
                           }
                       }
                   });
    }

    /**
     * Queues a type-3 message when a user joins; other op values and pushes without user info are
     * ignored.
     */
    public void initEnterRoomPushListener() {
        enterRoomReceiver = getServiceAdapter().createPushReceiver()
                  .init(USER_ENTER_ROOM_CMD, new PushCallback() { //0xC8
                      @Override
                      public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                          getServiceAdapter().getLogger().i(TAG, "get 0xc8 enter room message push");
                          try {
                              PushUserEnterRoom pushUserEnterRoom = PushUserEnterRoom.parseFrom(data);
                              if (null == pushUserEnterRoom.userInfo) {
                                  return;
                              }
                              if (pushUserEnterRoom.op == USER_JOIN_ROOM) {
                                  // The anchor entering their own room makes no message.
                                  if (pushUserEnterRoom.userInfo.uin == getServiceAdapter().getAnchorUin()) {
                                      return;
                                  }
                                  MessageData messageData = new MessageData();
                                  messageData.mMessageType = 3;
                                  messageData.mSpeakerInfo.mSpeakId = pushUserEnterRoom.userInfo.uin;
                                  messageData.mSpeakerInfo.mSpeakerName = pushUserEnterRoom.userInfo.nickName;
                                  // The logo URL arrives as bytes and is decoded as UTF-8.
                                  messageData.mSpeakerInfo.mLogo = new String(pushUserEnterRoom.userInfo.logoFullUrl, StandardCharsets.UTF_8);
                                  messageData.mSpeakerInfo.mClientType = pushUserEnterRoom.userInfo.clientType;
                                  messageData.mSpeakerInfo.mBusinessUid = pushUserEnterRoom.userInfo.businessUid;
                                  messageData.mMsgExtInfo = extInfo;
                                  messageDataList.add(messageData);
                              }
                          } catch (InvalidProtocolBufferNanoException e) {
                              e.printStackTrace();
                          }
                      }
                  });
    }

    /**
     * Turns follow pushes into one type-5 tip per listed user; pushes that fail the header checks
     * or carry no users make nothing.
     */
    public void initFollowAnchorListener() {
        followPushReceiver = getServiceAdapter().createPushReceiver()
                  .init(SC_BROADCAST_GIFT_APPNEW, new PushCallback() { //0x30
                      @Override
                      public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                          getServiceAdapter().getLogger().i(TAG, "get 0x30 anchor focus message push");
                          UserBroadcast userBroadcast = parseUserBroadcast(data);
                          if (null == userBroadcast) {
                              return;
                          }
                          UserBriefInfo[] userList = userBroadcast.userUinList;
                          if (userList == null || userList.length == 0) {
                              return;
                          }
                          notifyFollowAnchorMsg(userList, extInfo);
                      }

                      // Reads a binary header before the protobuf body: an app id that must equal
                      // CSBROADCAST_AppID_AnchorFollow, two skipped fields, a version byte that
                      // must be 4, then the body length. Returns null on null data, on either
                      // mismatch, or on a zero or negative length. Any exception while reading
                      // also leaves the result null.
                      private UserBroadcast parseUserBroadcast(byte[] data) {
                          if (null == data) {
                              return null;
                          }
                          UserBroadcast userBroadcast = null;
                          getServiceAdapter().getLogger().i(TAG, "0x30 parseUserBroadcast");
                          try {
                              InBuffer inBuffer = new InBuffer(data);
                              int appId = (int) inBuffer.readInt();
                              if (appId != CSBROADCAST_AppID_AnchorFollow) {
                                  return null;
                              }
                              // 跳过未使用的头部字段
                              inBuffer.readInt();
                              inBuffer.readShort();
                              int version = inBuffer.readByte();
                              if (4 != version) {
                                  return null;
                              }
                              // The body length read here decides how many bytes are passed to
                              // UserBroadcast.parseFrom.
                              int bodyLen = inBuffer.readShort();
                              if (bodyLen > 0) {
                                  byte[] body = new byte[bodyLen];
                                  inBuffer.readBuffer(body);
                                  userBroadcast = UserBroadcast.parseFrom(body);
                              }
                          } catch (Exception e) {
                              e.printStackTrace();
                          }
                          return userBroadcast;
                      }
                  });
    }

    /**
     * Queues each e-buy action from a 0x8A push as a type-6 message that carries the action's
     * program id, screen text and type.
     */
    public void initEBuyMessagePush(){
        eBuyMessageReceiver = getServiceAdapter().createPushReceiver()
                .init(EBUY_MESSAGE_CDM, new PushCallback() {
                    @Override
                    public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                        getServiceAdapter().getLogger().i(TAG, "get 0x8a e buy message push");
                        try {
                            ScreenMessage screenMessage = ScreenMessage.parseFrom(data);
                            getServiceAdapter().getLogger().i(TAG, "0x8a screenMessage.infos length"+screenMessage.infos.length);
                            for(EBuyAction info : screenMessage.infos){
                                // An empty screen text returns from the whole callback; actions
                                // before it in the same push are already queued, and those after
                                // it are skipped.
                                if(TextUtils.isEmpty(info.screenMsg)){
                                    return;
                                }
                                MessageData messageData = new MessageData();
                                messageData.mMessageType = 6;
                                messageData.mEBuyProgramId = info.programId;
                                messageData.mEBuyScreenMsg = info.screenMsg;
                                messageData.mEBuyType = info.type;
                                messageData.mMsgExtInfo = extInfo;
                                messageDataList.add(messageData);
                                getServiceAdapter().getLogger().i(TAG, "EBUY_MESSAGE_CDM mEBuyProgramId is " + messageData.mEBuyProgramId);
                                getServiceAdapter().getLogger().i(TAG, "EBUY_MESSAGE_CDM msg is " + messageData.mEBuyScreenMsg);
                            }

                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a local type-4 notice with NON_CONST speed and appends it at the end of the queue,
     * unlike sendToLocalScreen, which puts messages at the front.
     */
    private void handleSystemNotice(String text) {
        MessageData messageData = new MessageData();
        messageData.mMessageType = 4;
        messageData.mRawTipStr = text;
        MsgExtInfo extInfo = new MsgExtInfo();
        extInfo.msgSpeed = MsgSpeed.NON_CONST;
        messageData.mMsgExtInfo = extInfo;
        messageDataList.add(messageData);
    }

    /**
     * Each user gets a tip made of their nickname plus the fixed followed-the-anchor text; all
     * tips from one push share the same ext info object.
     */
    private void notifyFollowAnchorMsg(UserBriefInfo[] userList, MsgExtInfo extInfo) {
        for (UserBriefInfo userBriefInfo : userList) {
            MessageData messageData = new MessageData();
            messageData.mMessageType = 5;
            messageData.mRawTipStr = userBriefInfo.nickName + " 关注了主播";
            messageData.mMsgExtInfo = extInfo;
            messageDataList.add(messageData);
        }
    }

    /**
     * Only the receive listeners are removed; pending messages stay queued, and illegal-message
     * listeners stay registered.
     */
    @Override
    public void clearEventOutput() {
        mDefaultReceiveListenerSet.clear();
    }

    /**
     * One timer tick: record the first tick time, deliver any pending batch, then always post the
     * next tick so delivery keeps going until onDestroy removes it.
     */
    private final Runnable mNotifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (startPullMsgTime == 0) {
                //第一次拉取到消息的时间
                startPullMsgTime = System.currentTimeMillis();
            }
            if (messageDataList != null && messageDataList.size() > 0) {
                for (ReceiveMessageListener listener : mDefaultReceiveListenerSet) {
                    // Each listener gets the same list object, which is cleared right after the
                    // loop, so a listener that keeps messages must copy them during the call.
                    listener.onMessageReceive(messageDataList);
                }
                messageDataList.clear();
                ThreadCenter.postDefaultUITask(mNotifyRunnable, notifyIntervalTime);
            } else {
                ThreadCenter.postDefaultUITask(mNotifyRunnable, notifyIntervalTime);
            }
        }
    };

    /**
     * Compares against the stored value before clamping. With the current value at 100, passing 20
     * stores 50 and reposts the tick; passing 20 again still differs from 50, so the tick is
     * reposted again. Removing before posting restarts the countdown and avoids two ticks in
     * flight.
     */
    @Override
    public void setNotifyIntervalTime(long intervalTime) {
        if(intervalTime != notifyIntervalTime){
            notifyIntervalTime = Math.max(intervalTime, MIN_NOTIFY_INTERVAL_TIME);
            ThreadCenter.removeDefaultUITask(mNotifyRunnable);
            ThreadCenter.postDefaultUITask(mNotifyRunnable, notifyIntervalTime);
        }
    }

    /**
     * Returns the adapter stored by init, or null before init.
     */
    public MessageServiceAdapter getServiceAdapter(){
        return mServiceAdapter;
    }

    /**
     * 收到了删除消息pb
     */
    public void initDeleteMsgPushListener(){
        // Handles 0xE3 pushes by replacing the filter service's message-id and uid lists, each
        // with its own sequence value. The chat push handler checks these lists before queuing. A
        // parse failure is logged and leaves the lists as they were.
        deleteMsgPushReceiver = getServiceAdapter().createPushReceiver().init(DELETE_MSG_CMD, new PushCallback() {
            @Override
            public void onRecv(int cmd, byte[] data, MsgExtInfo extInfo) {
                try {
                    // pb解析
                    DeleteMsg deleteMsg = DeleteMsg.parseFrom(data);
                    mServiceAdapter.getLogger().i(TAG, "Get 0xe3 delete message push");
                    // 输出日志
                    mServiceAdapter.getLogger().i(TAG, "Ban message id list seq = " + deleteMsg.uniqueIdMsg
                            +", list = " + Arrays.toString(deleteMsg.msgIdList));
                    mServiceAdapter.getLogger().i(TAG, "Ban uid list seq = " + deleteMsg.uniqueIdUser
                            + ", list = " + Arrays.toString(deleteMsg.uidList));
                    // 更新过滤列表
                    List<String> msgIdFilterList = new ArrayList<>();
                    // The proto's id and uid arrays are copied into lists here, with each uid
                    // boxed to a Long for setUidFilterList.
                    Collections.addAll(msgIdFilterList, deleteMsg.msgIdList);
                    List<Long> uidList = new ArrayList<>();
                    for(long uid : deleteMsg.uidList){
                        uidList.add(uid);
                    }
                    mServiceAdapter.getMessageFilterService().setMsgIdFilterList(deleteMsg.uniqueIdMsg, msgIdFilterList);
                    mServiceAdapter.getMessageFilterService().setUidFilterList(deleteMsg.uniqueIdUser, uidList);
                } catch (InvalidProtocolBufferNanoException e) {
                    e.printStackTrace();
                    mServiceAdapter.getLogger().e(TAG, e.getMessage());
                }
            }
        });
    }
}
