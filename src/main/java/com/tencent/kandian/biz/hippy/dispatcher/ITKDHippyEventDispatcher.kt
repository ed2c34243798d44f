package com.tencent.kandian.biz.hippy.dispatcher

import com.tencent.mtt.hippy.common.HippyMap

/** Told of each event a Hippy page sends to the app; true when it handled the event. */
interface ITKDHippyEventReceiver {
    fun onHippyEvent(event: String, params: HippyMap?): Boolean
}

/**
 * The events between a Hippy comment page and the app: the page's events go to the registered receivers, and the
 * app's requests (a data refresh) go to the page.
 */
interface ITKDHippyEventDispatcher {
    fun register(receiver: ITKDHippyEventReceiver?)

    /** Takes over the receivers of [other]. */
    fun merge(other: ITKDHippyEventDispatcher)

    fun clear()

    /** Hands a page event to the receivers in order, until one handles it. */
    fun dispatch(event: String, params: HippyMap?): Boolean

    /** Asks the page to reload its newest and hottest comments with these props. */
    fun refreshNewAndHotData(props: HippyMap)

    val receivers: List<ITKDHippyEventReceiver>
}
