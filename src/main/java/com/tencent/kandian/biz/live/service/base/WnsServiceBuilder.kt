/*
 * Gives the service factory a new WnsService on each build call and ignores the accessor it
 * receives.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class WnsServiceBuilder : BaseServiceBuilder {

    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return WnsService()
    }

}
