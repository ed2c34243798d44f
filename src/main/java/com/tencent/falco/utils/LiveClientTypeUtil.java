package com.tencent.falco.utils;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.ilive.enginemanager.BizEngineMgr;

/**
 * The app id of the app a client type belongs to, for the reports' "appid_anchor". The SDK knows one app:
 * the one it runs in, whose client type and app id the host gives (LiveConfig, kept by the SDK's
 * AppGeneralInfoService). Any other client type, or either before the SDK starts, gives "".
 */
public class LiveClientTypeUtil {
    public static String getAppIdFromClientType(int clientType) {
        AppGeneralInfoService appInfo = BizEngineMgr.getInstance().getLiveEngine().getService(AppGeneralInfoService.class);
        if (appInfo != null && appInfo.getClientType() == clientType && appInfo.getAppId() != null) {
            return appInfo.getAppId();
        }
        return "";
    }
}
