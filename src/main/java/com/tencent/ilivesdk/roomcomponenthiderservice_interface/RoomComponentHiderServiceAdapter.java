/*
 * Hands a room component hider service its HTTP client and app info, through that service's
 * setAdapter.
 */
package com.tencent.ilivesdk.roomcomponenthiderservice_interface;

import com.tencent.falco.base.libapi.http.HttpInterface;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

public interface RoomComponentHiderServiceAdapter {
    HttpInterface getHttp();
    AppGeneralInfoService getAppInfo();
}
