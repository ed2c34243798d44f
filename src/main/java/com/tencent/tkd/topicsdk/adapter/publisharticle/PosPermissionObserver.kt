/*
 * Listens for location permission events; on a grant it requests the current location through the
 * SDK data transfer, stores it on the page and refreshes the location view. A denied event changes
 * nothing.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.events.PosPermissionEvent

class PosPermissionObserver(private val page: PublishArticlePage) : IEventObserver<PosPermissionEvent> {
    override fun onEvent(event: PosPermissionEvent) {
        if (event.isGranted) {
            TopicSDK.instance().topicSDKConfig.dataTransfer.requestCurrentLocation { locationInfo: LocationInfo? ->
                page.location = locationInfo
                page.updateFlowLocationView()
            }
        }
    }
}
