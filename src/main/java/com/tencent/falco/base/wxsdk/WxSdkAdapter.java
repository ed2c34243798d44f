/*
 * Supplies a channel and the WeChat app key from the host.
 */
package com.tencent.falco.base.wxsdk;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

public interface WxSdkAdapter {
    ChannelInterface getChannel();
    String getWxAppKey();
}
