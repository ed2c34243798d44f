/*
 * Builds an anonymous UI-customization service whose customUI registers the single
 * SCREEN_CAP_TAB_VISIBLE customization from LivePrepareTopTabUICustoms. Each build call returns a
 * new instance, and the service accessor is not used.
 */
package com.tencent.kandian.biz.live.service.custom

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.ilivesdk.uicustomservice_interface.BaseUICustomService
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTopTabUICustoms

class RIJUICustomBuilder : BaseServiceBuilder {

    override fun build(serviceAccessor: ServiceAccessor?): ServiceBaseInterface {
        return object : BaseUICustomService() {
            override fun customUI() {
                addCustom(LivePrepareTopTabUICustoms.SCREEN_CAP_TAB_VISIBLE)
            }
        }
    }

}
