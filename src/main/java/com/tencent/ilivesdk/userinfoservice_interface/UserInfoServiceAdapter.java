/*
 * The logger, channel and app info that UserInfoServiceInterface.init hands to the user info
 * service.
 */
package com.tencent.ilivesdk.userinfoservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface UserInfoServiceAdapter {
    LogInterface getLogger();

    ChannelInterface getChannel();

    AppGeneralInfoService getAppInfo();
}
