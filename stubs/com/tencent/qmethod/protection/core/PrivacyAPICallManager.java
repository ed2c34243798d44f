// Stand-in for the privacy-protection SDK's call recorder (com.tencent.qmethod.protection.core), the maker's privacy
// monitor, not rebuilt: each call of a guarded system API (module, API, allowed or not, report parameters) and each
// privacy event is logged; no rule server tells the SDK to block calls, so the monitors decide alone.
package com.tencent.qmethod.protection.core;

import java.util.Map;

public class PrivacyAPICallManager {
    private static final String TAG = "PrivacyAPICall";

    public static void handlePrivacyAPICall(String module, String api, boolean allow, Map<String, String> reportParam) {
        PLog.d(TAG, module + " " + api + " allow=" + allow + (reportParam == null ? "" : " " + reportParam));
    }

    public static void handlePrivacyEventReport(String infoName, String infoDesc, String extra) {
        PLog.d(TAG, "event " + infoName + " " + infoDesc + " " + extra);
    }
}
