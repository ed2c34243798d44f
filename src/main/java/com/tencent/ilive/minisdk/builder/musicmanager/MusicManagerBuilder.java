/*
 * Creates the music manager service and initializes it with an adapter that forwards seven
 * dependency requests to the accessor. These cover app info, downloading, HTTP, logging, login
 * state, toasts and the music playback service. No lookup happens during build itself; each getter
 * queries the accessor when the manager calls it, so services registered later can still be
 * reached.
 */
package com.tencent.ilive.minisdk.builder.musicmanager;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.music.MusicDubInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.musicmanagerservice.MusicManagerService;
import com.tencent.ilivesdk.musicmanagerservice_interface.MusicManagerServiceAdapter;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class MusicManagerBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        MusicManagerService managerService = new MusicManagerService();
        // The anonymous adapter captures the final accessor parameter, which is why the parameter
        // is declared final.
        managerService.init(new MusicManagerServiceAdapter() {
            @Override
            public AppGeneralInfoService getAppGeneralInfoService() {
                // Every getter in this adapter repeats the lookup on each call instead of caching
                // the result.
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public DownLoaderInterface getDownloader() {
                return accessor.getService(DownLoaderInterface.class);
            }

            @Override
            public HttpInterface getHttp() {
                return accessor.getService(HttpInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }

            @Override
            public LoginServiceInterface getLoginService() {
                return accessor.getService(LoginServiceInterface.class);
            }

            @Override
            public MusicDubInterface getMusicService() {
                // The adapter type asks for a MusicDubInterface, but the lookup key is
                // MusicServiceInterface; this compiles only because MusicServiceInterface is
                // assignable to MusicDubInterface, so changing the key or that type relation
                // breaks this getter.
                return accessor.getService(MusicServiceInterface.class);
            }

            @Override
            public ToastInterface getToast() {
                return accessor.getService(ToastInterface.class);
            }
        });
        return managerService;
    }
}
