/*
 * Stores the app, host and SDK settings handed in through setters and returns them through
 * getters, along with the current user's login values. Most values are plain fields with no
 * checks, so a getter returns null, zero or false until its setter has run. The context comes from
 * onCreate or, failing that, from setApplication. getDeviceID and getTargetTestEnv need one of the
 * two and return an empty string without it. Login values live in one LoginInfo object that
 * updateUserLoginInfo replaces whole, while setOpenId and setAccessToken change fields of the
 * current one in place.
 */
package com.tencent.falco.base.generalinfo;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.generalinfo.InfoConfiguration;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.falco.base.libapi.login.LoginType;
import com.tencent.falco.utils.DevOptUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.livesdk.roomengine.RoomEngine;

import java.util.UUID;

/**
 * Holds the values EnvInitializer configures and the logged-in user's; the device id is made once and
 * kept in the app's preferences.
 */
public class AppGeneralInfoServiceImpl implements AppGeneralInfoService, InfoConfiguration {
    /**
     * Name of the preferences file that holds the device id. Changing this name or KEY_DEVICE_ID
     * makes existing installs lose the stored id and generate a new one on their next call.
     */
    private static final String SP_NAME = "live_general_info";
    private static final String KEY_DEVICE_ID = "device_id";

    /**
     * Set by onCreate, and by setApplication only while still null. Whatever the call order, a
     * non-null context given to onCreate is the one kept.
     */
    private Context context;
    private Application application;
    private String appId;
    private int clientType;
    private String channelID;
    private boolean liteSdk;
    private boolean debug;
    private boolean release;
    private boolean svrTestEnv;
    private int versionCode;
    private String versionName;
    private int hostVersionCode;
    private String hostVersionName;
    private int wnsAppid;
    private String wnsDebugIp;
    private boolean needInitTPPlatform;
    private int tpPlatform;
    private int rtcAppId;
    private String tCloudId;
    private String tCloudLicence;
    private String lightSDKAppId;
    private String lightSDKEntity;
    private String lightSDKLicensePath;
    private boolean holdPlayerLog;
    private String trtcLinceseUrl;
    private String trtcLinceseKey;
    /**
     * Cached device id, read or generated by getDeviceID. It stays null until that method runs
     * with a context available.
     */
    private String deviceId;
    /**
     * Room switching is allowed until a caller turns it off. The field is volatile so a write on
     * one thread is seen by readers on other threads without locking.
     */
    private volatile boolean switchRoomEnable = true;
    /**
     * Never null: it starts as an empty LoginInfo and updateUserLoginInfo substitutes a fresh one
     * for null. The login getters below can therefore read its fields without a null check.
     */
    private volatile LoginInfo loginInfo = new LoginInfo();

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setApplication(Application application) {
        this.application = application;
        // Only fills the gap when onCreate has not supplied a context, so a later onCreate still
        // overrides it.
        if (context == null) {
            context = application;
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Override
    public void setLiteSdk(boolean liteSdk) {
        this.liteSdk = liteSdk;
    }

    @Override
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void setRelease(boolean release) {
        this.release = release;
    }

    @Override
    public void setSvrTestEnv(boolean svrTestEnv) {
        this.svrTestEnv = svrTestEnv;
    }

    @Override
    public void setTcloudConfig(String tCloudId, String tCloudLicence) {
        this.tCloudId = tCloudId;
        this.tCloudLicence = tCloudLicence;
    }

    @Override
    public void setLightSDKConfig(String appId, String entity, String licensePath) {
        lightSDKAppId = appId;
        lightSDKEntity = entity;
        lightSDKLicensePath = licensePath;
    }

    @Override
    public void setWnsAppid(int wnsAppid) {
        this.wnsAppid = wnsAppid;
    }

    @Override
    public void setWnsDebugIp(String wnsDebugIp) {
        this.wnsDebugIp = wnsDebugIp;
    }

    @Override
    public void setNeedInitTPPlatform(boolean needInit) {
        needInitTPPlatform = needInit;
    }

    @Override
    public void setTPPlatform(int platform) {
        tpPlatform = platform;
    }

    @Override
    public void setRTCAppId(int rtcAppId) {
        this.rtcAppId = rtcAppId;
    }

    @Override
    public void setHostVersionCode(int versionCode) {
        hostVersionCode = versionCode;
    }

    @Override
    public void setHostVersionName(String versionName) {
        hostVersionName = versionName;
    }

    @Override
    public void setIsHoldPlayerLog(boolean holdPlayerLog) {
        this.holdPlayerLog = holdPlayerLog;
    }

    @Override
    public void setTrtcLinceseUrl(String url) {
        trtcLinceseUrl = url;
    }

    @Override
    public void setTrtcLinceseKey(String key) {
        trtcLinceseKey = key;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public int getClientType() {
        return clientType;
    }

    @Override
    public String getChannelID() {
        return channelID;
    }

    @Override
    public boolean isLiteSdk() {
        return liteSdk;
    }

    @Override
    public boolean isAnchorRoom() {
        // With no user engine, or no current room, the method answers false rather than throwing.
        RoomEngine room = BizEngineMgr.getInstance().getUserEngine() == null ? null
                : BizEngineMgr.getInstance().getUserEngine().getCurrentRoomEngine();
        return room != null && room.isAnchorRoom();
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public boolean isRelease() {
        return release;
    }

    @Override
    public boolean isSvrTestEnv() {
        return svrTestEnv;
    }

    @Override
    public String getTargetTestEnv() {
        Context ctx = context != null ? context : application;
        // Returns an empty string when the server test environment is off or no context is known;
        // only otherwise is DevOptUtil asked for the target.
        return svrTestEnv && ctx != null ? DevOptUtil.getTargetTestEnvStr(ctx) : "";
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public int getHostVersionCode() {
        return hostVersionCode;
    }

    @Override
    public String getHostVersionName() {
        return hostVersionName;
    }

    @Override
    public int getWnsAppid() {
        return wnsAppid;
    }

    @Override
    public String getWnsDebugIp() {
        return wnsDebugIp;
    }

    @Override
    public boolean isNeedInitTPPlatform() {
        return needInitTPPlatform;
    }

    @Override
    public int getTPPlatform() {
        return tpPlatform;
    }

    @Override
    public int getRTCAppId() {
        return rtcAppId;
    }

    @Override
    public int getOpenSdkAppid() {
        // No separate field exists for this value: it is the same number getRTCAppId returns.
        return rtcAppId;
    }

    @Override
    public String getTCloudId() {
        return tCloudId;
    }

    @Override
    public String getTCloudLicence() {
        return tCloudLicence;
    }

    @Override
    public String getLightSDKAppId() {
        return lightSDKAppId;
    }

    @Override
    public String getLightSDKEntity() {
        return lightSDKEntity;
    }

    @Override
    public String getLightSDKLicensePath() {
        return lightSDKLicensePath;
    }

    @Override
    public boolean isHoldPlayerLog() {
        return holdPlayerLog;
    }

    @Override
    public String getTrtcLinceseUrl() {
        return trtcLinceseUrl;
    }

    @Override
    public String getTrtcLinceseKey() {
        return trtcLinceseKey;
    }

    /**
     * Made on first use and kept, so the device keeps its id across starts.
     */
    @Override
    public synchronized String getDeviceID() {
        // The method is synchronized so that two first callers cannot each generate an id and
        // store different ones.
        if (deviceId == null) {
            Context ctx = context != null ? context : application;
            if (ctx == null) {
                // Nothing is cached here, so a later call made once a context exists still loads
                // or creates the real id.
                return "";
            }
            SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            deviceId = sp.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                // A random UUID with its dashes removed, e.g. 123e4567-e89b-12d3-a456-426614174000
                // becomes a 32-character hex string.
                deviceId = UUID.randomUUID().toString().replace("-", "");
                // apply() writes in the background. The in-memory field already holds the id, so
                // later calls in this process return the same value even before the write lands.
                sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }
        return deviceId;
    }

    /**
     * The SDK keeps no GUID of its own: it is the device id.
     */
    @Override
    public String getGuid() {
        return getDeviceID();
    }

    @Override
    public String getFromId() {
        // The from id is the channel id set through setChannelID.
        return channelID;
    }

    @Override
    public String getSource() {
        // The client type as decimal text, e.g. 401 gives "401"; if setClientType never ran this
        // is "0".
        return String.valueOf(clientType);
    }

    @Override
    public void setSwitchRoomEnable(boolean enable) {
        switchRoomEnable = enable;
    }

    @Override
    public boolean isSwitchRoomEnable() {
        return switchRoomEnable;
    }

    @Override
    public void updateUserLoginInfo(LoginInfo loginInfo) {
        // A null argument resets the login to an empty LoginInfo instead of storing null.
        this.loginInfo = loginInfo == null ? new LoginInfo() : loginInfo;
    }

    @Override
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    @Override
    public long getUid() {
        return loginInfo.uid;
    }

    @Override
    public long getTinyId() {
        return loginInfo.tinyid;
    }

    @Override
    public byte[] getA2() {
        // Callers get an empty array rather than null when no A2 is set.
        return loginInfo.a2 == null ? new byte[0] : loginInfo.a2;
    }

    @Override
    public String getOpenId() {
        return loginInfo.openId;
    }

    @Override
    public void setOpenId(String openId) {
        // The value goes into the current LoginInfo. A later updateUserLoginInfo replaces that
        // object, so this value does not carry over.
        loginInfo.openId = openId;
    }

    @Override
    public String getAccessToken() {
        return loginInfo.access_token;
    }

    @Override
    public void setAccessToken(String accessToken) {
        loginInfo.access_token = accessToken;
    }

    @Override
    public LoginType getLoginType() {
        // A login with no type set counts as GUEST.
        return loginInfo.loginType == null ? LoginType.GUEST : loginInfo.loginType;
    }

    @Override
    public String getBusinessUid() {
        return loginInfo.businessUid;
    }
}
