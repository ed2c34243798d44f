/*
 * Plain holder of public settings that the caller fills in before MiniSDK.init. EnvInitializer
 * copies most fields into the general info service. MiniSDKImpl merges serviceConfig and
 * liveCaseConfig into the SDK's default registrations.
 */
package com.tencent.ilive.minisdk;

import com.tencent.livesdk.servicefactory.ServiceConfig;
import com.tencent.minisdk.livecase.LiveCaseConfig;

/**
 * sdk 初始化配置
 */

public class MiniSDKConfig {
    public String appid;
    public int clientType;
    public String channelID;
    public boolean liteSdk;

    public boolean isDebug;
    public boolean isRelease;
    public boolean isServerTestEnv = false;
    public boolean isHoldPlayerLog = false;

    public String tCloudId;
    public String tCloudLice;

    public String lightSDKAppId;
    public String lightSDKEntity;
    public String lightSDKLicensePath;

    public int wns_appid;
    public String wnsDebugIp;

    public boolean isNeedInitTPPlatform;
    public int tpplayer_platform;

    //trtc的sdkAppId设置
    public int rtcAppId;

    public int versionCode;//app版本号
    public String versionName;
    /**
     * When false, EnvInitializer skips starting crash capture and preloading the core services.
     */
    public boolean preloadCoreService = true;
    public String trtcLinceseUrl;
    public String trtcLinceseKey;
    //服务注册配置
    public ServiceConfig serviceConfig = new ServiceConfig();

    //liveCase注册配置
    public LiveCaseConfig liveCaseConfig = new LiveCaseConfig();


}
