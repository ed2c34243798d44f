/*
 * Holds the context and app id used to build one shared HalleyInitParam, which init hands to
 * HalleyAgent and DownLoaderImp reuses when it asks for a downloader.
 */
package com.tencent.falco.base.downloader.core;

import android.content.Context;

import com.tencent.halley.HalleyAgent;
import com.tencent.halley.HalleyInitParam;

/**
 * Halley初始化
 */
public class HalleyHelper {

    private static HalleyInitParam sInitParam;
    private static Context sContext = null;
    public static int sAppId = 3128;

    /**
     * 获取参数，需要初始化
     */
    public static HalleyInitParam getParam() {
        if (sContext == null) {
            throw new IllegalArgumentException("HalleyInitParam context is null");
        }
        // Built once and cached, so an init call after the first build keeps the earlier context
        // and app id in the param.
        if (sInitParam == null) {
            sInitParam = new HalleyInitParam(sContext,
                    HalleyHelper.sAppId, "", "");
        }
        return sInitParam;
    }

    public static void init(Context context, int appId) {
        sContext = context;
        sAppId = appId;
        HalleyAgent.init(getParam());
    }

}
