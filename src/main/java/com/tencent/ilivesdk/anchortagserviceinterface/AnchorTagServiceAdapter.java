package com.tencent.ilivesdk.anchortagserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface AnchorTagServiceAdapter {
    void getLogger();  // AnchorTagService.java:43
    ChannelInterface getChannelInterface();  // AnchorTagService.java:39
}
