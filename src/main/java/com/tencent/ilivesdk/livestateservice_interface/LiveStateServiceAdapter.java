/*
 * Supplies the live state service with a logger and a channel.
 */
package com.tencent.ilivesdk.livestateservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface LiveStateServiceAdapter {
    LogInterface getLogger();

    ChannelInterface getChannel();
}
