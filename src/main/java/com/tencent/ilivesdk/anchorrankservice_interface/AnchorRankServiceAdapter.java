package com.tencent.ilivesdk.anchorrankservice_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface AnchorRankServiceAdapter {
    void getLogger();  // AnchorRankService.java:37
    PushReceiver createPushReceiver();  // AnchorRankService.java:33
    long getAnchorExId();  // AnchorRankService.java:63
    ChannelInterface getChannel();  // AnchorRankService.java:67
}
