package com.tencent.ilivesdk.roomcomponenthiderservice_interface;

import com.tencent.falco.base.libapi.http.HttpInterface;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

public interface RoomComponentHiderServiceAdapter {
    HttpInterface getHttp();  // RoomComponentHiderService.java:41
    AppGeneralInfoService getAppInfo();  // RoomComponentHiderService.java:42
}
