/*
 * Builds the custom gift panel component in place of the base one. It reuses the base builder's
 * setup and adapter through reflection.
 */
package com.tencent.kandian.biz.live.uicomponent

import com.tencent.ilive.components.giftpanelcomponent.GiftPanelCreateBuilder
import com.tencent.ilive.giftpanelcomponent.GiftPanelComponentImpl
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter
import com.tencent.kandian.biz.comment.list.tuwen.util.ReflectWrapper

class RIJGiftPanelCreateBuilder : GiftPanelCreateBuilder() {
    private val reflectWrapper = ReflectWrapper()
    override fun build(): Any {
        // Service setup is invoked first and the adapter is fetched after it. A null adapter
        // result is passed to init unchanged.
        reflectWrapper.invokeMethod(this, "initServiceInterface", null)
        val adapter: GiftPanelComponentAdapter? = reflectWrapper.invokeMethod(this, "getGiftComponentAdapter", null) as GiftPanelComponentAdapter?

        val component: GiftPanelComponentImpl = RIJGiftPanelComponentImpl()
        component.init(adapter)
        return component
    }
}
