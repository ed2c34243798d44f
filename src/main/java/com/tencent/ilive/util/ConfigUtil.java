/*
 * Builds a MiniSDKConfig from a LiveConfig by copying each setting across, field by field, into a
 * fresh object. No value is checked, defaulted or converted on the way. Any reference-typed field
 * ends up shared between the two objects rather than duplicated.
 */
package com.tencent.ilive.util;

import com.tencent.ilive.LiveConfig;
import com.tencent.ilive.minisdk.MiniSDKConfig;

public class ConfigUtil {

    /**
     * Expects a non-null config, because the first field read on a null argument throws
     * NullPointerException. Every call returns a new MiniSDKConfig.
     */
    public static MiniSDKConfig transToMiniSDKConfig(LiveConfig config) {

        MiniSDKConfig miniSDKConfig = new MiniSDKConfig();
        miniSDKConfig.appid = config.appid;
        miniSDKConfig.wns_appid = config.wns_appid;
        miniSDKConfig.wnsDebugIp = config.wnsDebugIp;
        miniSDKConfig.tpplayer_platform = config.tpplayer_platform;
        // Only this assignment pairs fields with different names: the source's initTpplatform
        // feeds isNeedInitTPPlatform.
        miniSDKConfig.isNeedInitTPPlatform = config.initTpplatform;
        miniSDKConfig.channelID = config.channelID;
        miniSDKConfig.clientType = config.clientType;
        miniSDKConfig.isServerTestEnv = config.isServerTestEnv;
        miniSDKConfig.isDebug = config.isDebug;
        miniSDKConfig.isRelease = config.isRelease;
        miniSDKConfig.versionCode = config.versionCode;
        miniSDKConfig.versionName = config.versionName;
        miniSDKConfig.serviceConfig = config.serviceConfig;
        miniSDKConfig.tCloudId = config.tCloudId;
        miniSDKConfig.tCloudLice = config.tCloudLice;
        miniSDKConfig.isHoldPlayerLog = config.isHoldPlayerLog;
        miniSDKConfig.preloadCoreService = config.preloadCoreService;
        miniSDKConfig.rtcAppId = config.rtcAppId;
        miniSDKConfig.lightSDKAppId = config.lightSDKAppId;
        miniSDKConfig.lightSDKEntity = config.lightSDKEntity;
        miniSDKConfig.lightSDKLicensePath = config.lightSDKLicensePath;
        return miniSDKConfig;
    }
}
