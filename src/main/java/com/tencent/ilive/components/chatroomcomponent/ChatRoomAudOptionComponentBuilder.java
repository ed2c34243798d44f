/*
 * Each build call creates and returns a new ChatRoomAudOptionComponentImpl, and passes it no
 * adapter.
 */
package com.tencent.ilive.components.chatroomcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.chatroomaudoptioncomponent.ChatRoomAudOptionComponentImpl;

/**
 * 大房间音频直播option
 */

public class ChatRoomAudOptionComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        // The local is named after the mask component, but the object created here is the audio
        // option implementation.
        ChatRoomAudOptionComponentImpl chatRoomMaskComponent = new ChatRoomAudOptionComponentImpl();
        return chatRoomMaskComponent;
    }
}
