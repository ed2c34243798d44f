/*
 * Calls business modules make into the platform: user registration, background state, push and
 * tags, schedule and settings sync, HTTP use.
 */
package com.tencent.halley.common.platform;

/**
 * 被每个业务模块调用的接口
 */
public interface IModuleCall {
    void registUser(String key);

    void setAppBackground(boolean appisBackground);

    void keepPlatformAlive();

    void setPushOn(boolean on);

    void addTag(String tag);

    void removeTag(String tag);

    void syncScheduleRsp();

    void syncSettings();

    public void onHttpUsed(final int scene);
}
