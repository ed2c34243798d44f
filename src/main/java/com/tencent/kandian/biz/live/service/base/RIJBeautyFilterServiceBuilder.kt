/*
 * Builds the beauty-filter service and connects it to other services through the factory's
 * accessor. build creates an RIJBeautyFilterService, hands it an adapter and returns it. The
 * adapter does not cache anything: it looks up the logger, downloader, app info or room status
 * service from the accessor on every getter call.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

class RIJBeautyFilterServiceBuilder : BaseServiceBuilder {
    override fun build(serviceAccessor: ServiceAccessor): ServiceBaseInterface {
        val bfsi: BeautyFilterServiceInterface = RIJBeautyFilterService()
        // init runs before build returns the service, so the adapter is already stored before any
        // later onCreate or download-service call.
        bfsi.init(object : IBeautyFilterServiceAdapter {
            override fun getLogger(): LogInterface {
                // The cast to a non-null interface throws if the accessor returns null. So each of
                // these services must be registered before its getter is first called.
                return serviceAccessor.getService(LogInterface::class.java) as LogInterface
            }

            override fun getDownloadInterface(): DownLoaderInterface {
                return serviceAccessor.getService(DownLoaderInterface::class.java) as DownLoaderInterface
            }

            override fun getAppGeneraInfoService(): AppGeneralInfoService {
                return serviceAccessor.getService(AppGeneralInfoService::class.java) as AppGeneralInfoService
            }

            override fun getRoomStatusInterface(): RoomStatusInterface {
                return serviceAccessor.getService(RoomStatusInterface::class.java) as RoomStatusInterface
            }

        })
        return bfsi
    }
}
