/*
 * Builds the portrait anchor room's module set: it adds the report-notify module after the
 * inherited normal-layout modules and passes each module through replaceModule.
 */
package com.tencent.kandian.biz.live.bizmodule

import com.tencent.ilive.base.bizmodule.BizModule
import com.tencent.ilive.pages.room.bizmodule.LinkMicOperateModule
import com.tencent.ilive.pages.room.roomconfig.AnchorPortraitBootModules

class RIJAnchorPortraitBootModules : AnchorPortraitBootModules() {

    override fun onCreateNormalBizModules() {
        super.onCreateNormalBizModules()
        addNormalLayoutBizModules(RIJAudienceBizModuleBuilder.RIJReportNotifyModule())
    }

    /**
     * Returning null for a LinkMicOperateModule drops it; every other module goes through the
     * parent's replaceModule unchanged.
     */
    override fun replaceModule(bizModule: BizModule?): BizModule? {
        // The link-mic operate module is left out of the anchor room
        if (bizModule is LinkMicOperateModule) {
            return null
        }
        return super.replaceModule(bizModule)
    }
}
