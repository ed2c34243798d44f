/*
 * Chooses the landscape or portrait anchor module set from a boolean in the bundle.
 */
package com.tencent.kandian.biz.live.bizmodule

import android.os.Bundle
import com.tencent.ilive.base.bizmodule.BizModulesBuilder
import com.tencent.ilive.base.bizmodule.BootBizModules

class RIJAnchorRoomBizModulesBuilder : BizModulesBuilder {
    override fun build(bundle: Bundle?): BootBizModules {
        // A null bundle or a missing key gives false, so the portrait set is the default.
        val isLandscape = bundle?.getBoolean("screen_orientation_landscape") ?: false
        return if (isLandscape) {
            RIJAnchorLandScapeBootModules()
        } else {
            RIJAnchorPortraitBootModules()
        }
    }
}
