package com.tencent.ilivesdk.livestateservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface LiveStateServiceAdapter {
    void getLogger();  // LiveStateService.java:63
    ChannelInterface getChannel();  // LiveStateService.java:55
}
