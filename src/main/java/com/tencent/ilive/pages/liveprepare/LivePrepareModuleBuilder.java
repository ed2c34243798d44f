package com.tencent.ilive.pages.liveprepare;

import android.os.Bundle;

import com.tencent.ilive.base.bizmodule.BizModulesBuilder;
import com.tencent.ilive.base.bizmodule.BootBizModules;

/** The SDK's module set of the prepare page, for the orientation LivePrepareFragment puts in the bundle. */
public class LivePrepareModuleBuilder implements BizModulesBuilder {
    @Override
    public BootBizModules build(Bundle bundle) {
        // A missing bundle or key counts as portrait.
        boolean isLandscape = bundle != null && bundle.getBoolean("screen_orientation_landscape");
        return isLandscape ? new LivePrepareLandscapeBootModules() : new LivePreparePortraitBootModules();
    }
}
