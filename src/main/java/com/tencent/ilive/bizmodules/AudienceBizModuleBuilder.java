/*
 * Ignores the bundle, null included: every build call returns a new AudienceEntBootModules,
 * whatever the page was opened with.
 */
package com.tencent.ilive.bizmodules;

import android.os.Bundle;

import com.tencent.ilive.audiencepages.room.roomconfig.AudienceEntBootModules;
import com.tencent.ilive.base.bizmodule.BizModulesBuilder;
import com.tencent.ilive.base.bizmodule.BootBizModules;

/**
 * The audience room's modules.
 */
public class AudienceBizModuleBuilder implements BizModulesBuilder {
    @Override
    public BootBizModules build(Bundle bundle) {
        return new AudienceEntBootModules();
    }
}
