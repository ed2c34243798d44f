/*
 * Gives the room state query service the channel it sends on and a logger.
 */
package com.tencent.ilivesdk.roomsatequeryserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface RoomSateQueryServiceAdapter {
    ChannelInterface getChannel();
    LogInterface getLogger();
}
