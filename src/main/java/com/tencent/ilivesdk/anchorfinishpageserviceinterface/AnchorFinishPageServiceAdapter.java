/*
 * Gives the finish page service the channel it sends through.
 */
package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface AnchorFinishPageServiceAdapter {
    ChannelInterface getChannelInterface();
}
