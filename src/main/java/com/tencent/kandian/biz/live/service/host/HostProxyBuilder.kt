/*
 * Factory for the host proxy service. Each build call returns a new HostProxyService and ignores
 * the given accessor.
 */
package com.tencent.kandian.biz.live.service.host

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

/**
 * @Description :HostProxyBuilder
 **/
class HostProxyBuilder : BaseServiceBuilder {
  override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
    return HostProxyService()
  }
}
