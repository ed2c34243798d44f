/*
 * Builds the landscape anchor room's modules: the inherited normal-layout modules first, then the
 * shared report-notify module.
 */
package com.tencent.kandian.biz.live.bizmodule

import com.tencent.ilive.pages.room.roomconfig.AnchorLandScapeBootModules

class RIJAnchorLandScapeBootModules : AnchorLandScapeBootModules() {
    override fun onCreateNormalBizModules() {
        super.onCreateNormalBizModules()
        addNormalLayoutBizModules(RIJAudienceBizModuleBuilder.RIJReportNotifyModule())
    }
}
