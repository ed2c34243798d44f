package com.tencent.ilive.uicomponent.chatcomponentinterface;

import com.tencent.ilive.uicomponent.chatcomponentinterface.model.ChatMessageData;
import com.tencent.ilive.uicomponent.chatcomponentinterface.model.PublicScreenItem;

/**
 * Lets the host show some messages in rows of its own.
 */
public interface CustomItemAdapter {
    /**
     * The host's row for the message, or null for the chat's own row.
     */
    PublicScreenItem createItem(ChatMessageData message, ChatComponent chatComponent);
}
