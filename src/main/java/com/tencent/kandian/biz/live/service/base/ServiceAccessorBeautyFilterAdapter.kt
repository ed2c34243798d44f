/*
 * Gives the beauty filter service four host services: app info, downloader, logger and room
 * status. Each getter looks its service up in the wrapped ServiceAccessor on every call, with no
 * caching, so it returns whatever the accessor holds at that moment.
 */
package com.tencent.kandian.biz.live.service.base

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService
import com.tencent.falco.base.libapi.log.LogInterface
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface
import com.tencent.ilivesdk.beautyfilterservice_interface.IBeautyFilterServiceAdapter
import com.tencent.livesdk.servicefactory.ServiceAccessor

class ServiceAccessorBeautyFilterAdapter(val serviceAccessor: ServiceAccessor) : IBeautyFilterServiceAdapter {
    override fun getAppGeneraInfoService(): AppGeneralInfoService {
        // The cast to a non-null type means a missing registration throws here instead of yielding
        // null; the other three getters behave the same way.
        return serviceAccessor.getService(AppGeneralInfoService::class.java) as AppGeneralInfoService
    }

    override fun getDownloadInterface(): DownLoaderInterface {
        return serviceAccessor.getService(DownLoaderInterface::class.java) as DownLoaderInterface
    }

    override fun getLogger(): LogInterface {
        return serviceAccessor.getService(LogInterface::class.java) as LogInterface
    }

    override fun getRoomStatusInterface(): RoomStatusInterface {
        return serviceAccessor.getService(RoomStatusInterface::class.java) as RoomStatusInterface
    }

}
