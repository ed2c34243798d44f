package com.tencent.ilivesdk.roomlikeservice_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface RoomlikeServiceAdapter {
    ChannelInterface getChannel();  // RoomlikeService.java:53
    void getLogger();  // RoomlikeService.java:82
    PushReceiver createPushReceiver();  // RoomlikeService.java:107
}
