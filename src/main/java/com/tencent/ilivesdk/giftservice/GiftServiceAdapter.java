package com.tencent.ilivesdk.giftservice;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;

/**
 * What the gift service takes from the room: the channel, the log, the signed-in account and the room's pushes.
 */
public interface GiftServiceAdapter {
    ChannelInterface getChannel();

    LogInterface getLogger();

    AppGeneralInfoService getAppInfo();

    PushReceiver createPushReceiver();
}
