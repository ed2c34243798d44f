package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.bean.LocationInfo

/** The device's place, from the host, becomes the page's place (not shown as picked). */
class CurrentLocationCallback(private val page: PublishGraphicPage) : (LocationInfo) -> Unit {
    override fun invoke(locationInfo: LocationInfo) {
        page.location = locationInfo
    }
}
