package com.tencent.ilivesdk.floatheartservice_interface;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

import com.tencent.falco.base.libapi.log.LogInterface;

import org.json.JSONObject;

public interface FloatHeartServiceAdapter {
    JSONObject getFloatHeartURLConfig();  // FloatHeartService.java:92
    LogInterface getLogger();  // FloatHeartService.java:199
    PushReceiver createPushReceiver();  // FloatHeartService.java:153
    boolean getDataReport();  // FloatHeartService.java:267
    Object getAnchorUid();  // FloatHeartService.java:279
    long getRoomId();  // FloatHeartService.java:280
    String getProgramId();  // FloatHeartService.java:281
    ChannelInterface getChannel();  // FloatHeartService.java:300
}
