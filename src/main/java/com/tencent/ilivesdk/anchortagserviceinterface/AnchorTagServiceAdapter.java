/*
 * Supplies the tag service with its logger and the channel it sends through.
 */
package com.tencent.ilivesdk.anchortagserviceinterface;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface AnchorTagServiceAdapter {
    LogInterface getLogger();
    ChannelInterface getChannelInterface();
}
