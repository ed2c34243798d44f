package com.tencent.ilivesdk.roomaudienceservice_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface RoomAudienceServiceAdapter {
    void getLogger();  // RoomAudienceService.java:108
    PushReceiver createPushReceiver();  // RoomAudienceService.java:104
    ChannelInterface getChannel();  // RoomAudienceService.java:211
}
