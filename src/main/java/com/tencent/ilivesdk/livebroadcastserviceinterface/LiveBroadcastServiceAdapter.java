/*
 * Gives the live broadcast service the channel it sends its requests over.
 */
package com.tencent.ilivesdk.livebroadcastserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface LiveBroadcastServiceAdapter {
    ChannelInterface getChannel();
}
