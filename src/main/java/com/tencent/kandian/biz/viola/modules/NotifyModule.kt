package com.tencent.kandian.biz.viola.modules

import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.viola.annotation.JSMethod
import org.json.JSONObject

/**
 * The Viola module through which a page posts a named notification to the app; it reaches native
 * observers as a [ViolaEvent] on the LifecycleEventBus.
 */
class NotifyModule {

    @JSMethod
    fun postNotification(eventName: String, data: JSONObject?) {
        LifecycleEventBus.sendEvent(ViolaEvent(eventName, data))
    }

    data class ViolaEvent(val eventName: String, val data: JSONObject?)
}
