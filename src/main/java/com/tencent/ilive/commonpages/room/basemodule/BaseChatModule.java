/*
 * Builds the chat component in onInflateComponent. On the first room entry that finds the message
 * service, it registers two listeners: received batches are converted one message at a time by
 * toChatMessageData and displayed, and refused messages become a toast. The service and listeners
 * are held until onDestroy, which unregisters both.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.UIChatUidInfo;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's public screen: places the chat component in the layout's chat_list_slot and, once the room is entered,
 * shows there each message the room's message service receives; a message the service refuses is told in a toast.
 */
public class BaseChatModule extends RoomBizModule {

    protected ChatComponent chatComponent;
    protected DataReportInterface mDataReportInterface;
    /**
     * Non-null only while the listeners are registered; it also guards against registering them
     * twice.
     */
    private MessageServiceInterface messageService;

    private final MessageServiceInterface.ReceiveMessageListener receiveMessageListener =
            new MessageServiceInterface.ReceiveMessageListener() {
                @Override
                public void onMessageReceive(List<MessageData> messages) {
                    // Messages show in batch order. chatComponent must already be built, which
                    // holds when onInflateComponent ran before the room was entered.
                    for (MessageData message : messages) {
                        chatComponent.displayChatMessage(toChatMessageData(message));
                    }
                }
            };

    private final MessageServiceInterface.IllegalMessageListener illegalMessageListener =
            new MessageServiceInterface.IllegalMessageListener() {
                @Override
                public void onMessageIllegal(String msg) {
                    // The toast service is looked up on each refusal; without it the refusal is
                    // dropped silently.
                    ToastInterface toast = getRoomEngine().getService(ToastInterface.class);
                    if (toast != null) {
                        toast.showToast(msg);
                    }
                }
            };

    @Override
    public void onCreate(Context context) {
        // Looked up before the base onCreate runs, so it is already set while that runs.
        mDataReportInterface = getRoomEngine().getService(DataReportInterface.class);
        super.onCreate(context);
    }

    @Override
    public void onInflateComponent() {
        super.onInflateComponent();
        // The component lives in chat_list_slot, and this must run before any message arrives,
        // because the receive listener uses chatComponent directly.
        chatComponent = getComponentFactory().getComponent(ChatComponent.class)
                .setRootView(getRootView().findViewById(R.id.chat_list_slot)).build();
    }

    @Override
    public void onEnterRoom(boolean fromForceOfflineReEnter) {
        super.onEnterRoom(fromForceOfflineReEnter);
        // Re-entering, for example after a forced offline, finds the service already held and adds
        // no second pair of listeners. If the service was missing, the next entry tries again.
        if (messageService == null) {
            messageService = getRoomEngine().getService(MessageServiceInterface.class);
            if (messageService != null) {
                messageService.addReceiveMessageListener(receiveMessageListener);
                messageService.addIllegalMessageListener(illegalMessageListener);
            }
        }
    }

    /**
     * Called with the text of a message this user sent, once the server took it.
     */
    public void onReportSendMsgSuc(String msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageService != null) {
            messageService.delReceiveMessageListener(receiveMessageListener);
            messageService.delIllegalMessageListener(illegalMessageListener);
            // Cleared so that a later onEnterRoom would register afresh.
            messageService = null;
        }
    }

    protected static ChatMessageData toChatMessageData(MessageData message) {
        ChatMessageData data = new ChatMessageData();
        data.messageType = message.mMessageType;
        data.messageId = message.mMessageId;
        data.mMsgExtInfo = message.mMsgExtInfo;
        // Narrowed from long to int, keeping the low 32 bits: 4294967297 becomes 1, and 2147483648
        // becomes -2147483648.
        data.mainRoomId = (int) message.mMainRoomId;
        data.rawStrContent = message.mRawTipStr;
        data.mEBuyType = message.mEBuyType;
        data.mEBuyProgramId = message.mEBuyProgramId;
        data.mEBuyScreenMsg = message.mEBuyScreenMsg;
        // Without speaker info, the speaker fields stay as a new ChatMessageData holds them.
        if (message.mSpeakerInfo != null) {
            data.speakerInfo.speakerName = message.mSpeakerInfo.mSpeakerName;
            data.speakerInfo.logoUrl = message.mSpeakerInfo.mLogo;
            data.speakerInfo.clientType = message.mSpeakerInfo.mClientType;
            // The speaker's id, business uid and client type travel together in one UIChatUidInfo.
            data.speakerInfo.speakId = new UIChatUidInfo(message.mSpeakerInfo.mSpeakId,
                    message.mSpeakerInfo.mBusinessUid, message.mSpeakerInfo.mClientType);
        }
        // msgElements is replaced only when the message has content with an element list; the new
        // list keeps the source order.
        if (message.msgContent != null && message.msgContent.mMsgElements != null) {
            data.msgContent.msgElements = new ArrayList<>();
            for (MessageData.MsgElement element : message.msgContent.mMsgElements) {
                // Made with data.new because MsgElement is an inner class bound to this
                // ChatMessageData.
                ChatMessageData.MsgElement copy = data.new MsgElement();
                copy.elementType = element.mElementType;
                // Text and image are copied independently, so an element carrying both keeps both;
                // its type is copied regardless.
                if (element.mTextMsg != null) {
                    copy.textMsg.text = element.mTextMsg.mText;
                }
                if (element.mImageMsg != null) {
                    copy.imageMsg.imageUrl = element.mImageMsg.mImageUrl;
                }
                data.msgContent.msgElements.add(copy);
            }
        }
        // Only the gift's name and count are carried over.
        if (message.mGiftInfo != null) {
            data.mGiftInfo.giftName = message.mGiftInfo.mGiftName;
            data.mGiftInfo.sendCount = message.mGiftInfo.mSendCount;
        }
        return data;
    }
}
