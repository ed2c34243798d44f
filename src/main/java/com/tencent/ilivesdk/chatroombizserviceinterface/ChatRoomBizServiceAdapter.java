package com.tencent.ilivesdk.chatroombizserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

/** What the chat room service takes from the room: its push receiver, services, room and users. */
public interface ChatRoomBizServiceAdapter {
    PushReceiver createPushReceiver();

    <T extends ServiceBaseInterface> T getService(Class<T> serviceClass);

    long getRoomId();

    long getUid();

    long getAnchorUid();

    String getAppId();
}
