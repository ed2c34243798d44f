/*
 * Builds the live config service for the service factory by creating an RIJLiveConfigService and
 * initializing it with an adapter over the same ServiceAccessor before returning it.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class RIJLiveConfigServiceBuilder : BaseServiceBuilder {
    override fun build(serviceManager: ServiceAccessor): ServiceBaseInterface {
        val lcsi: LiveConfigServiceInterface = RIJLiveConfigService()
        // The service's dependencies then come through this adapter, which resolves each one from
        // serviceManager at call time.
        lcsi.init(ServiceAccessorLiveConfigAdapter(serviceManager))
        return lcsi
    }
}
