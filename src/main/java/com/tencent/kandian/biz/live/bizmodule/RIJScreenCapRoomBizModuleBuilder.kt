/*
 * Builds the screen-capture anchor room's modules from the bundle's orientation and room logo,
 * adding the shared report-notify module after the inherited ones.
 */
package com.tencent.kandian.biz.live.bizmodule

import android.os.Bundle
import com.tencent.ilive.base.bizmodule.BootBizModules
import com.tencent.ilive.bizmodules.ScreenCapRoomBizModuleBuilder
import com.tencent.ilive.pages.room.roomconfig.AnchorScreenCapBootModules

class RIJScreenCapRoomBizModuleBuilder : ScreenCapRoomBizModuleBuilder() {

    override fun build(bundle: Bundle?): BootBizModules {
        // A null bundle gives portrait and an empty logo; a missing logo key also falls back to an
        // empty string.
        val isLandscape = bundle?.getBoolean("screen_choose_landscape", false) ?: false
        val roomLogo = bundle?.getString("screen_choose_room_logo") ?: ""
        return RIJAnchorScreenCapBootModules(isLandscape, roomLogo)
    }

    class RIJAnchorScreenCapBootModules(val isLandscape : Boolean, val roomLogo : String) : AnchorScreenCapBootModules(isLandscape, roomLogo) {

        override fun onCreateNormalBizModules() {
            super.onCreateNormalBizModules()
            addNormalLayoutBizModules(RIJAudienceBizModuleBuilder.RIJReportNotifyModule())
        }

    }
}
