package com.tencent.tkd.topicsdk.framework.events

import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent
import org.json.JSONObject

/** The location of a post was added or removed; extra's "input_action" tells which. */
class LocationChangeEvent(val locationInfo: LocationInfo?, val extra: JSONObject?) : IEvent {
    companion object {
        const val ADD_LOCATION = 1
        const val REMOVE_LOCATION = 2
    }
}
