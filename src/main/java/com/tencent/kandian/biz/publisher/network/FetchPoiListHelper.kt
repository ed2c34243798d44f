/*
 * Builds a nearby-places request from a coordinate and an optional keyword, sends it through the
 * SSO command channel, and parses the protobuf reply into LocationInfo objects for the callback.
 * Coordinates go out multiplied by one million and come back divided by one million. The extension
 * function converts a TencentLocation to LocationInfo locally, with no request.
 */
package com.tencent.kandian.biz.publisher.network

import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.poi.poiList
import com.tencent.map.geolocation.TencentLocation
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException
import com.tencent.tkd.topicsdk.bean.LocationInfo

object FetchPoiListHelper {

    private const val TAG = "[PUBLISHER]|FetchPoiListHelper"

    fun fetchPoiList(
        latitude: Double,
        longitude: Double,
        locationName: String = "",
        callback: (code: Int, locationInfoList: List<LocationInfo>) -> Unit
    ) {
        val req = poiList.ReqBody()
        req.lat.set(latitude * 1E6)
        req.lon.set(longitude * 1E6)
        // Asks for one page of 20 results starting at 1.
        req.num.set(20)
        req.start.set(1)
        req.coordinate.set(1)
        req.key_words.set(ByteStringMicro.copyFromUtf8(locationName))

        ssoRequest.sendCmdRequest(
            "oidbv2://0xf9b/1",
            req.toByteArray()
        ) { rsp ->
            QLog.i(TAG, "fetchPoiList, errorCode=" + rsp.code)
            val locationInfoList = ArrayList<LocationInfo>()
            // If the code is nonzero or there is no data, the callback still runs, with an empty
            // list.
            if (rsp.code == 0 && rsp.data != null) {
                val respBody = poiList.RspBody()
                try {
                    respBody.mergeFrom(rsp.data)
                    if (respBody.locations.has()) {
                        if (!respBody.locations.get().isEmpty()) {
                            for (location in respBody.locations.get()) {
                                LocationInfo()
                                    .apply {
                                        this.name = location.title.get().toStringUtf8()
                                        this.addr = location.address.get().toStringUtf8()
                                        this.latitude = location.lat.get() / 1E6
                                        this.longitude = location.lon.get() / 1E6
                                        this.areaId = location.area_id.get().toStringUtf8()
                                    }
                                    .run {
                                        locationInfoList.add(
                                            this
                                        )}
                            }
                        }
                    }
                } catch (e: InvalidProtocolBufferMicroException) {
                    QLog.d(TAG, 1, "fetchPoiList$e")
                }
            }
            callback(rsp.code, locationInfoList)
        }
    }

    fun TencentLocation.toLocationInfo(): LocationInfo = LocationInfo().apply {
        // A null name or address becomes an empty string. areaId is not set here.
        this.name = this@toLocationInfo.name ?: ""
        this.addr = this@toLocationInfo.address ?: ""
        this.latitude = this@toLocationInfo.latitude
        this.longitude = this@toLocationInfo.longitude
    }
}
