/*
 * Supplies the live config service with app info, channel, HTTP, logger and login info.
 * RIJLiveConfigServiceBuilder passes it to the service's init. Each value is fetched from the
 * ServiceAccessor when asked, and the first four pass the accessor's nullable result straight
 * through.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.channel.ChannelInterface
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService
import com.tencent.falco.base.libapi.http.HttpInterface
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.login.LoginInfo
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter
import com.tencent.livesdk.servicefactory.ServiceAccessor

class ServiceAccessorLiveConfigAdapter(val serviceManager: ServiceAccessor) : LiveConfigServiceAdapter {

    override fun getAppInfo(): AppGeneralInfoService? {
        return serviceManager.getService(AppGeneralInfoService::class.java)
    }
    override fun getChannel(): ChannelInterface? {
        return serviceManager.getService(ChannelInterface::class.java)
    }
    override fun getHttp(): HttpInterface? {
        return serviceManager.getService(HttpInterface::class.java)
    }

    override fun getLogger(): LogInterface? {
        return serviceManager.getService(LogInterface::class.java)
    }

    override fun getLoginInfo(): LoginInfo? {
        // Login info is read from the AppGeneralInfoService rather than looked up as its own
        // service, so it reflects that service's current state. The call is not null-guarded, so
        // unlike the getters above, a missing AppGeneralInfoService makes this throw.
        return serviceManager.getService(AppGeneralInfoService::class.java).getLoginInfo()
    }
}
