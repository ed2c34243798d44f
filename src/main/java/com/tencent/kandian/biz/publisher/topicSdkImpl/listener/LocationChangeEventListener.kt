/*
 * Reports a location insertion when a location-change event shows the user actively added a
 * location, and ignores other actions and events without location info.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl.listener

import com.tencent.kandian.biz.publisher.common.PublisherParamTransferUtils
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.events.LocationChangeEvent

/**
 * 定位相关上报监听
 */
class LocationChangeEventListener : IEventObserver<LocationChangeEvent> {
    override fun onEvent(event: LocationChangeEvent) {
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extra)

        // 只有主动添加定位的操作才需要上报
        if (event.extra?.optInt("input_action") == LocationChangeEvent.ADD_LOCATION) {
            // Reached only when extra exists and its input_action equals ADD_LOCATION, since a
            // null extra makes optInt yield null; a missing locationInfo skips the report.
            event.locationInfo?.let {
                PublisherReportUtils.reportInsertLocationStatus(contentType, it)
            }
        }
    }
}
