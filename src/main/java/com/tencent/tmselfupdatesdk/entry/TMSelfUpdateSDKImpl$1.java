package com.tencent.tmselfupdatesdk.entry;

import com.tencent.tmassistantbase.util.ApkUtils;
import com.tencent.tmselfupdatesdk.module.apkupdate.SaveUpdateManager;

/**
 * Started on its own thread by onActivityResume; it reads mContext at run time.
 */
public class TMSelfUpdateSDKImpl$1 implements Runnable {
    public final TMSelfUpdateSDKImpl sdkImpl;

    public TMSelfUpdateSDKImpl$1(final TMSelfUpdateSDKImpl impl) {
        sdkImpl = impl;
    }

    @Override
    public void run() {
        if (SaveUpdateManager.getInstance().needJumpToYYB()) {
            ApkUtils.launchApp(sdkImpl.mContext, "com.tencent.android.qqdownloader");
        }
    }
}
