package com.tencent.ilivesdk.linkmicbizserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface LinkMicBizServiceAdapter {
    Object getAnchorUid();  // LinkMicBizService.java:120
    Object getLoginInterface();  // LinkMicBizService.java:132
    boolean getRoomStatusInterface();  // LinkMicBizService.java:287
    PushReceiver createPushReceiver();  // LinkMicBizService.java:474
    ChannelInterface getChannelInterface();  // LinkMicBizService.java:727
    LogInterface getLogger();  // LinkMicBizService.java:728
}
