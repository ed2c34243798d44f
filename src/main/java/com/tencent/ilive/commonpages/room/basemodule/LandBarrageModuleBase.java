/*
 * Feeds the room's chat lines into a landscape barrage. onCreate builds the component and sets the
 * slot's visibility once; the message listener is attached on the first onEnterRoom that finds the
 * service and removed in onDestroy. Each received batch is filtered through chatText, which joins
 * a chat message's text elements into one string, so the create-then-enter order ensures the
 * component exists before lines arrive.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.view.View;

import com.tencent.ilive.barragecomponent_interface.BarrageComponent;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.messageservice_interface.MessageServiceInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The landscape barrage: builds the barrage component in the room's barrage slot, hands it the switch slot and
 * shows the barrage as the room says; once the room is entered, each chat line of the room's message service runs
 * across the barrage.
 */
public abstract class LandBarrageModuleBase extends RoomBizModule {
    /** MessageData.mMessageType of a chat line. */
    private static final int MESSAGE_TYPE_CHAT = 1;

    /**
     * Built in onCreate, before any message can reach the listener.
     */
    protected BarrageComponent barrageComponent;
    /**
     * Null until a room entry finds the service, and null again after destroy.
     */
    private MessageServiceInterface messageService;

    /**
     * Held in a final field so the very instance that was added can be removed in onDestroy.
     */
    private final MessageServiceInterface.ReceiveMessageListener receiveMessageListener =
            new MessageServiceInterface.ReceiveMessageListener() {
                @Override
                public void onMessageReceive(List<MessageData> messages) {
                    for (MessageData message : messages) {
                        String text = chatText(message);
                        // Non-chat messages and chat lines without text give an empty string and
                        // are skipped.
                        if (text.length() > 0) {
                            // Each message becomes one barrage line, in arrival order.
                            barrageComponent.addBarrage(text);
                        }
                    }
                }
            };

    public abstract int getViewSlotId();

    public abstract int getSwitchSlotId();

    public abstract boolean isBarrageViewVisible();

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        View barrageSlot = getRootView().findViewById(getViewSlotId());
        barrageComponent = (BarrageComponent) getComponentFactory().getComponent(BarrageComponent.class)
                .setRootView(barrageSlot).build();
        barrageComponent.setSwitchView(getRootView().findViewById(getSwitchSlotId()));
        // Visibility is read once here; a later change of isBarrageViewVisible does not reach the
        // slot.
        barrageSlot.setVisibility(isBarrageViewVisible() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        // Guards against adding the listener twice when onEnterRoom runs again; the success flag
        // is not checked, so a failed entry also registers.
        if (messageService == null) {
            messageService = getRoomEngine().getService(MessageServiceInterface.class);
            if (messageService != null) {
                messageService.addReceiveMessageListener(receiveMessageListener);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (messageService != null) {
            messageService.delReceiveMessageListener(receiveMessageListener);
            // Cleared so the listener is not removed a second time and a later entry could add it
            // again.
            messageService = null;
        }
    }

    /** The text elements of a chat line (UTF-16LE), empty for other messages. */
    private static String chatText(MessageData message) {
        StringBuilder text = new StringBuilder();
        if (message.mMessageType != MESSAGE_TYPE_CHAT || message.msgContent == null
                || message.msgContent.mMsgElements == null) {
            // Messages of any other type, or with no content or elements, count as no text.
            return "";
        }
        for (MessageData.MsgElement element : message.msgContent.mMsgElements) {
            if (element.mTextMsg != null && element.mTextMsg.mText != null) {
                // Two bytes per character, low byte first: bytes 0x48 0x00 0x69 0x00 give "Hi";
                // elements without text add nothing.
                text.append(new String(element.mTextMsg.mText, StandardCharsets.UTF_16LE));
            }
        }
        return text.toString();
    }
}
