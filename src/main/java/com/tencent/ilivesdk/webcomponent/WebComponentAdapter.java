package com.tencent.ilivesdk.webcomponent;

import android.app.Activity;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

/**
 * What the web pages' JS modules ask of the SDK: its reports, app info and beacon key, and the float
 * window around a jump to another page.
 */
public interface WebComponentAdapter {
    DataReportInterface getDataReportInterface();

    AppGeneralInfoService getAppInfo();

    String getSdkBeaconKey();

    void setFloatWindowEnabledOnce(boolean enabled);

    void requestPermissionAndDoJump(Activity activity, Runnable jump);
}
