/*
 * Binds AppInfoService to SdkInfoImpl in the router as a lazy singleton.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service;
import com.tencent.router.core.Router;
import com.tencent.tavcut.internal.SdkInfoImpl;
import com.tencent.videocut.base.interfaces.AppInfoService;

public final class RouterMapping_tavcut_module {

    public static final void map() {
        // This is the first registration RouterInitializer triggers, since this module's map runs
        // before the others.
        Router.registerService(AppInfoService.class, SdkInfoImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    public static final void init() {
        
    }

}
