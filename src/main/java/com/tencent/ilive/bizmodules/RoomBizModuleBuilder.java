package com.tencent.ilive.bizmodules;

import android.os.Bundle;

import com.tencent.ilive.base.bizmodule.BizModulesBuilder;
import com.tencent.ilive.base.bizmodule.BootBizModules;
import com.tencent.ilive.pages.room.roomconfig.AnchorLandScapeBootModules;
import com.tencent.ilive.pages.room.roomconfig.AnchorPortraitBootModules;

/**
 * The anchor room's modules: landscape when the page was opened in landscape, else portrait.
 */
public class RoomBizModuleBuilder implements BizModulesBuilder {
    @Override
    public BootBizModules build(Bundle bundle) {
        boolean landscape = bundle != null && bundle.getBoolean("screen_orientation_landscape", false);
        return landscape ? new AnchorLandScapeBootModules() : new AnchorPortraitBootModules();
    }
}
