/*
 * Gives the core data service the room and program ids, a logger, the channel and a push receiver,
 * all from its host.
 */
package com.tencent.ilivesdk.coredataserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface CoreDataServiceAdapter {
    long getRoomId();

    String getProgramId();

    LogInterface getLogger();

    ChannelInterface getChannel();

    PushReceiver getPushReceiver();
}
