package com.tencent.kandian.biz.hippy.dispatcher

import com.tencent.kandian.biz.hippy.HippyQQEngine
import com.tencent.mtt.hippy.common.HippyMap

/** The event dispatcher of one Hippy comment page; [engine] is the page it sends the app's requests to. */
class TKDHippyEventDispatcher : ITKDHippyEventDispatcher {
    var engine: HippyQQEngine? = null
    override val receivers = mutableListOf<ITKDHippyEventReceiver>()

    override fun register(receiver: ITKDHippyEventReceiver?) {
        if (receiver != null && receiver !in receivers) receivers.add(receiver)
    }

    override fun merge(other: ITKDHippyEventDispatcher) {
        other.receivers.forEach { register(it) }
    }

    override fun clear() = receivers.clear()

    override fun dispatch(event: String, params: HippyMap?): Boolean = receivers.any { it.onHippyEvent(event, params) }

    override fun refreshNewAndHotData(props: HippyMap) {
        engine?.sendEvent("refreshNewAndHotData", props)
    }
}
