/*
 * Gives the beauty filter service the host's app info, downloader, logger and room status, each
 * through its own getter, with no state of its own.
 */
package com.tencent.ilivesdk.beautyfilterservice_interface;

import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

public interface IBeautyFilterServiceAdapter {
    AppGeneralInfoService getAppGeneraInfoService();
    DownLoaderInterface getDownloadInterface();
    LogInterface getLogger();
    RoomStatusInterface getRoomStatusInterface();
}
