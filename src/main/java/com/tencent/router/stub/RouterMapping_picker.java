/*
 * Registers the picker module's one local-media data service with the router, and provides an init
 * hook that does nothing.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service;
import com.tencent.router.core.Router;
import com.tencent.videocut.picker.data.LocalMediaServiceImpl;
import com.tencent.videocut.picker.interfaces.ILocalMediaDataService;

public final class RouterMapping_picker {

    public static final void map() {
        // Uses Service.Mode.INSTANCE, while every other registration in these modules uses
        // LAZY_SINGLETON.
        Router.registerService(ILocalMediaDataService.class, LocalMediaServiceImpl.class, Service.Mode.INSTANCE);
    }

    public static final void init() {
        
    }

}
