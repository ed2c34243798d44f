/*
 * Each call to build returns a new AnchorChatAudienceSeatComponentImpl, and no adapter or init
 * call is applied to it here.
 */
package com.tencent.ilive.components.chatroom;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.chataudienceseatcomponent.AnchorChatAudienceSeatComponentImpl;

/**
 * 聊天间 互动观众连麦
 */
public class AnchorChatRoomSeatComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        AnchorChatAudienceSeatComponentImpl logic = new AnchorChatAudienceSeatComponentImpl();
        return logic;
    }
}
