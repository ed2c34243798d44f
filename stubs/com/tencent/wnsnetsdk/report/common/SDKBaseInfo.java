// Stand-in for the WNS SDK's report base info (com.tencent.wnsnetsdk.report.common.SDKBaseInfo): the application
// context that the SDK's report utilities read, which is the one the app hands the SDK at its start (Global.init).
package com.tencent.wnsnetsdk.report.common;

import android.content.Context;

import com.tencent.wnsnetsdk.base.Global;

public final class SDKBaseInfo {

    private SDKBaseInfo() {
    }

    public static Context getAppContext() {
        return Global.getContext();
    }
}
