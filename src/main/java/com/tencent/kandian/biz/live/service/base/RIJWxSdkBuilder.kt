/*
 * Builds a WxSdkImpl with an adapter that returns a fixed app key and fetches the channel service
 * from the factory's accessor whenever asked.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.falco.base.libapi.channel.ChannelInterface
import com.tencent.falco.base.wxsdk.WxSdkAdapter
import com.tencent.falco.base.wxsdk.WxSdkImpl
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class RIJWxSdkBuilder : BaseServiceBuilder {
    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return WxSdkImpl(object : WxSdkAdapter {
            override fun getWxAppKey(): String {
                return "YOUR_WX_APP_ID"
            }

            override fun getChannel(): ChannelInterface? {

                // The channel service is looked up on each call. The result is null when build was
                // given a null accessor, since the parameter is nullable.
                return serviceAccessor?.getService(ChannelInterface::class.java)
            }
        })
    }
}
