/*
 * Service-factory builder that ignores the accessor and returns a new CrashService on each build
 * call.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class CrashServiceBuilder : BaseServiceBuilder {
    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return CrashService()
    }
}
