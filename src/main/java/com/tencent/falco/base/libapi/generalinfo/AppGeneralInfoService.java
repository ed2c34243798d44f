package com.tencent.falco.base.libapi.generalinfo;

import android.app.Application;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginType;

/**
 * What the SDK knows about the host app, the device and the logged-in user.
 */
public interface AppGeneralInfoService extends ServiceBaseInterface {
    Application getApplication();

    String getAppId();

    int getClientType();

    String getChannelID();

    boolean isLiteSdk();

    /** The current room is the anchor's. */
    boolean isAnchorRoom();

    boolean isDebug();

    boolean isRelease();

    boolean isSvrTestEnv();

    void setSvrTestEnv(boolean svrTestEnv);

    /**
     * The backend environment test requests are routed to ("" outside the test environment).
     */
    String getTargetTestEnv();

    int getVersionCode();

    String getVersionName();

    int getHostVersionCode();

    String getHostVersionName();

    int getWnsAppid();

    String getWnsDebugIp();

    boolean isNeedInitTPPlatform();

    int getTPPlatform();

    int getRTCAppId();

    /**
     * The app id the media backend knows the SDK by (the RTC app id).
     */
    int getOpenSdkAppid();

    String getTCloudId();

    String getTCloudLicence();

    String getLightSDKAppId();

    String getLightSDKEntity();

    String getLightSDKLicensePath();

    boolean isHoldPlayerLog();

    String getTrtcLinceseUrl();

    String getTrtcLinceseKey();

    String getDeviceID();

    /**
     * The device's GUID, the id per-device flags are kept under (the gift panel's new-user package).
     */
    String getGuid();

    String getFromId();

    String getSource();

    void setSwitchRoomEnable(boolean enable);

    boolean isSwitchRoomEnable();

    void updateUserLoginInfo(LoginInfo loginInfo);

    LoginInfo getLoginInfo();

    long getUid();

    long getTinyId();

    byte[] getA2();

    String getOpenId();

    void setOpenId(String openId);

    String getAccessToken();

    void setAccessToken(String accessToken);

    LoginType getLoginType();

    String getBusinessUid();
}
