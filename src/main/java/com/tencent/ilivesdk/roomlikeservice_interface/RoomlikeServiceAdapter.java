/*
 * Gives the like service, through its init, a channel, a logger and a factory for push receivers.
 */
package com.tencent.ilivesdk.roomlikeservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface RoomlikeServiceAdapter {
    ChannelInterface getChannel();

    LogInterface getLogger();

    PushReceiver createPushReceiver();
}
