/*
 * What the config service takes from its host: app info (client type, host version, test
 * environment), the channel and HTTP for requests, the logger and the login info.
 */
package com.tencent.ilivesdk.liveconfigservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;

public interface LiveConfigServiceAdapter {
    AppGeneralInfoService getAppInfo();
    ChannelInterface getChannel();
    HttpInterface getHttp();
    LogInterface getLogger();
    LoginInfo getLoginInfo();
}
