/*
 * Gives the rate service the channel it sends through.
 */
package com.tencent.ilivesdk.anchorchangerateservice;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface AnchorChangeRateAdapter {
    ChannelInterface getChannelInterface();
}
