package com.tencent.ilivesdk.balanceservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface BalanceServiceAdapter {
    ChannelInterface getChannel();  // BalanceService.java:46
    void getLogger();  // BalanceService.java:84
}
