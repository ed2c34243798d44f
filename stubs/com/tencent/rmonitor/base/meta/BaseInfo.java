// Stand-in for RMonitor's base info (outside code, the maker's performance monitor): the application and the SDK's
// shared preferences, set when the app gives the SDK its context (RMonitor.setProperty 107).
package com.tencent.rmonitor.base.meta;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class BaseInfo {
    public static Application app;
    public static SharedPreferences sharePreference;

    public static void initInfo(Application application) {
        app = application;
        sharePreference = application.getSharedPreferences("RMonitor_SP", Context.MODE_PRIVATE);
    }
}
