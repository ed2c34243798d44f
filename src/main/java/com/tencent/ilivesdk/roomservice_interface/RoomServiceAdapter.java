package com.tencent.ilivesdk.roomservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface RoomServiceAdapter {
    LogInterface getLogger();  // PushStreamHeartController.java:59
    AppGeneralInfoService getAppInfo();  // PushStreamHeartController.java:60
    ChannelInterface getChannel();  // PushStreamHeartController.java:62
}
