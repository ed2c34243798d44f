/*
 * Registers the network module's seven service interfaces with the router, pairing each with its
 * implementation class, and provides an init hook that does nothing.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service;
import com.tencent.router.core.Router;
import com.tencent.videocut.base.interfaces.AppSessionService;
import com.tencent.videocut.base.interfaces.DeviceService;
import com.tencent.videocut.base.interfaces.NetworkApiService;
import com.tencent.videocut.base.interfaces.PackageService;
import com.tencent.videocut.base.interfaces.PageMonitorService;
import com.tencent.videocut.base.interfaces.PreferencesService;
import com.tencent.videocut.base.interfaces.RequestService;
import com.tencent.videocut.base.network.NetworkApiServiceImpl;
import com.tencent.videocut.base.network.service.AppSessionServiceImpl;
import com.tencent.videocut.base.network.service.DeviceServiceImpl;
import com.tencent.videocut.base.network.service.PackageServiceImpl;
import com.tencent.videocut.base.network.service.PageMonitorServiceImpl;
import com.tencent.videocut.base.network.service.PreferenceServiceImpl;
import com.tencent.videocut.base.network.service.RequestServiceImpl;

public final class RouterMapping_network {

    /**
     * Each call passes the router an interface, its implementation class and a creation mode. All
     * seven use LAZY_SINGLETON. RouterInitializer calls this third, after the tavcut_module and
     * picker mappings and before the resource mapping.
     */
    public static final void map() {
        Router.registerService(AppSessionService.class, AppSessionServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(DeviceService.class, DeviceServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(NetworkApiService.class, NetworkApiServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PackageService.class, PackageServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PageMonitorService.class, PageMonitorServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(PreferencesService.class, PreferenceServiceImpl.class, Service.Mode.LAZY_SINGLETON);
        Router.registerService(RequestService.class, RequestServiceImpl.class, Service.Mode.LAZY_SINGLETON);
    }

    /**
     * Does nothing. RouterInitializer still calls it, after all four modules' map steps have
     * finished.
     */
    public static final void init() {
        
    }

}
