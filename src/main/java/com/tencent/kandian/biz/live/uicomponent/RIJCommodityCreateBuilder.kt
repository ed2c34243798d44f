/*
 * Builds a fresh RIJCommodityComponentImpl for the live component framework on each call.
 */
package com.tencent.kandian.biz.live.uicomponent

import com.tencent.ilive.base.component.BaseComponentBuilder

class RIJCommodityCreateBuilder : BaseComponentBuilder() {

    override fun build(): Any = RIJCommodityComponentImpl()

}
