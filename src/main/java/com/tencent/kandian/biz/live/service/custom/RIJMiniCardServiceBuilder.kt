/*
 * Builds an RIJMiniCardService and initialises it with an adapter that looks up the channel,
 * logger and data reporter through the service accessor given to build.
 */
package com.tencent.kandian.biz.live.service.custom

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.falco.base.libapi.channel.ChannelInterface
import com.tencent.falco.base.libapi.datareport.DataReportInterface
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceAdapter
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class RIJMiniCardServiceBuilder : BaseServiceBuilder {

    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return RIJMiniCardService().also {
            // Each getter asks the accessor on every call rather than caching, so it returns
            // whatever the accessor holds at that moment. A null accessor makes every getter
            // return null.
            it.init(object : MiniCardServiceAdapter {
                override fun getChannel(): ChannelInterface? {
                    return serviceAccessor?.getService(ChannelInterface::class.java)
                }

                override fun getLogger(): LogInterface? {
                    return serviceAccessor?.getService(LogInterface::class.java)
                }

                override fun getDataReporter(): DataReportInterface? {
                    return serviceAccessor?.getService(DataReportInterface::class.java)
                }
            })
        }
    }

}
