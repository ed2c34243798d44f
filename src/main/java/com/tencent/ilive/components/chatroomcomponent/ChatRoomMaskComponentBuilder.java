/*
 * Each build call creates and returns a new ChatRoomMaskComponentImpl, and passes it no adapter.
 */
package com.tencent.ilive.components.chatroomcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.chatroommaskcomponent.ChatRoomMaskComponentImpl;

public class ChatRoomMaskComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        // The local is named after the audio option component, but the object created here is the
        // mask implementation.
        ChatRoomMaskComponentImpl chatRoomAudOptionComponent = new ChatRoomMaskComponentImpl();
        return chatRoomAudOptionComponent;
    }
}
