/*
 * Each build call returns a new AudChatAudienceSeatComponentImpl, unlike
 * AnchorChatRoomSeatComponentBuilder, which creates AnchorChatAudienceSeatComponentImpl, and no
 * init call is made on it.
 */
package com.tencent.ilive.components.chatroomcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.chataudienceseatcomponent.AudChatAudienceSeatComponentImpl;

/**
 * 聊天间 互动观众连麦
 */
public class ChatRoomAudienceSeatComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        AudChatAudienceSeatComponentImpl audChatAudienceSeatComponent = new AudChatAudienceSeatComponentImpl();
        return audChatAudienceSeatComponent;
    }
}
