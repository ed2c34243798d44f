package com.tencent.ilive;

import com.tencent.ilive.config.UIConfig;
import com.tencent.livesdk.servicefactory.ServiceConfig;

/**
 * What the host app gives LiveSDK.init: its ids and versions, the services it registers and its page
 * customisations. ConfigUtil copies the SDK part into the mini SDK's config.
 */
public class LiveConfig {
    public enum SDKType {
        FULL,
        LITE
    }

    public String appid;
    public int clientType;
    public String channelID;
    public boolean isDebug;
    public boolean isRelease;
    public boolean isServerTestEnv;
    public boolean isHoldPlayerLog;
    public String tCloudId;
    public String tCloudLice;
    public String lightSDKAppId;
    public String lightSDKEntity;
    public String lightSDKLicensePath;
    public int wns_appid;
    public String wnsDebugIp;
    public boolean initTpplatform;
    public int tpplayer_platform;
    public int rtcAppId;
    public int versionCode;
    public String versionName;
    public boolean preloadCoreService = true;
    public SDKType sdkType = SDKType.FULL;
    public ServiceConfig serviceConfig = new ServiceConfig();
    public UIConfig uiConfig = new UIConfig();
}
