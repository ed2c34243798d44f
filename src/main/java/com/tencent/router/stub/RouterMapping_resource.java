/*
 * Registers the resource module's two material services, for downloading and for resources, with
 * the router in LAZY_SINGLETON mode.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service;
import com.tencent.router.core.Router;
import com.tencent.videocut.interfaces.MaterialDownloadService;
import com.tencent.videocut.interfaces.MaterialResourceService;
import com.tencent.videocut.resource.MaterialResourceServiceImpl;
import com.tencent.videocut.resource.download.MaterialDownloadServiceImpl;

public final class RouterMapping_resource {

    public static final void map() {
        // Called last among the map steps in RouterInitializer, so registrations made by the other
        // three modules already exist when this runs.
        Router.registerService(MaterialDownloadService.class, MaterialDownloadServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(MaterialResourceService.class, MaterialResourceServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * Does nothing. RouterInitializer calls it last of all.
     */
    public static final void init() {
        
    }

}
