/*
 * Supplies the music manager service with the SDK facilities it works through: app info, a
 * downloader, HTTP, logging, the login service, the host's music service and toasts, one getter
 * for each.
 */
package com.tencent.ilivesdk.musicmanagerservice_interface;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.music.MusicDubInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

public interface MusicManagerServiceAdapter {
    AppGeneralInfoService getAppGeneralInfoService();
    DownLoaderInterface getDownloader();
    HttpInterface getHttp();
    LogInterface getLogger();
    LoginServiceInterface getLoginService();
    MusicDubInterface getMusicService();
    ToastInterface getToast();
}
