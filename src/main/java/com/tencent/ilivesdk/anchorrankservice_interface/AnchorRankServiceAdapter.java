/*
 * Supplies the rank service with its logger, a push receiver, its channel and the anchor's
 * explicit id.
 */
package com.tencent.ilivesdk.anchorrankservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface AnchorRankServiceAdapter {
    LogInterface getLogger();

    PushReceiver createPushReceiver();

    /** The anchor's explicit (shown) id. */
    long getAnchorExId();

    ChannelInterface getChannel();
}
