/*
 * Setters for the app, version, environment, cloud, light SDK, WNS, playback platform, RTC, TRTC
 * license and player-log values. Most of them match a getter on AppGeneralInfoService, and some
 * set several values in one call.
 */
package com.tencent.falco.base.libapi.generalinfo;

import android.app.Application;

/**
 * Sets the values the general-info service hands out; EnvInitializer fills it at start.
 */
public interface InfoConfiguration {
    void setApplication(Application application);

    void setVersionCode(int versionCode);

    void setVersionName(String versionName);

    void setClientType(int clientType);

    void setChannelID(String channelID);

    void setAppId(String appId);

    void setLiteSdk(boolean liteSdk);

    void setDebug(boolean debug);

    void setRelease(boolean release);

    /**
     * The only value here that AppGeneralInfoService can also change later, through its own
     * setSvrTestEnv.
     */
    void setSvrTestEnv(boolean svrTestEnv);

    /**
     * Sets the cloud id and licence together, which getTCloudId and getTCloudLicence then read
     * separately.
     */
    void setTcloudConfig(String tCloudId, String tCloudLicence);

    /**
     * Sets the light SDK's app id, entity and license path in one call, matching three separate
     * getters.
     */
    void setLightSDKConfig(String appId, String entity, String licensePath);

    void setWnsAppid(int wnsAppid);

    void setWnsDebugIp(String wnsDebugIp);

    void setNeedInitTPPlatform(boolean needInit);

    void setTPPlatform(int platform);

    void setRTCAppId(int rtcAppId);

    /**
     * The host app's version, kept separate from setVersionCode and setVersionName.
     */
    void setHostVersionCode(int versionCode);

    void setHostVersionName(String versionName);

    void setIsHoldPlayerLog(boolean holdPlayerLog);

    void setTrtcLinceseUrl(String url);

    void setTrtcLinceseKey(String key);
}
