/*
 * Picks the boot module set for the live-prepare page from the launch Bundle, landscape or
 * portrait.
 */
package com.tencent.kandian.biz.live.bizmodule

import android.os.Bundle
import com.tencent.ilive.base.bizmodule.BizModulesBuilder
import com.tencent.ilive.base.bizmodule.BootBizModules
import com.tencent.ilive.pages.liveprepare.LivePrepareLandscapeBootModules

class RIJLivePrepareModuleBuilder : BizModulesBuilder {
    override fun build(intent: Bundle?): BootBizModules {
        // A null Bundle or a missing key reads as false, so portrait is the default.
        val isLandscape = intent?.getBoolean("screen_orientation_landscape") ?: false
        return if (isLandscape) {
            LivePrepareLandscapeBootModules()
        } else {
            RIJLivePreparePortraitBootModules()
        }
    }
}
