/*
 * Gives the login service four other services: the log, the channel, the app's general info and
 * the host proxy.
 */
package com.tencent.falco.base.libapi.login;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface LoginServiceAdapter {
    LogInterface getLog();

    ChannelInterface getChannel();

    AppGeneralInfoService getAppInfo();

    HostProxyInterface getHostProxy();
}
