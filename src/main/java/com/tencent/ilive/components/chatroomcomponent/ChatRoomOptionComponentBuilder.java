/*
 * Each build call creates and returns a new AnchorChatRoomOptionComponentImpl, and no adapter or
 * init call is supplied to it here.
 */
package com.tencent.ilive.components.chatroomcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.chatroomoptioncomponent.AnchorChatRoomOptionComponentImpl;

/**
 * 聊天间 option
 */
public class ChatRoomOptionComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        AnchorChatRoomOptionComponentImpl chatRoomOptionComponent = new AnchorChatRoomOptionComponentImpl();
        return chatRoomOptionComponent;
    }
}
