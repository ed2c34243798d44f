/*
 * Gives the log SDK service the host app's general info.
 */
package com.tencent.falco.base.libapi.log;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

public interface LogSdkServiceAdapter {
    AppGeneralInfoService getAppInfo();
}
