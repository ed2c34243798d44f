/*
 * What the balance service gets from its host: the backend channel and a logger.
 */
package com.tencent.ilivesdk.balanceservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface BalanceServiceAdapter {
    ChannelInterface getChannel();

    LogInterface getLogger();
}
