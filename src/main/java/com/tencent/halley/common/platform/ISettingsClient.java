/*
 * Settings client: queries a parameter with a default, returns all settings as one string, and
 * registers update listeners.
 */
package com.tencent.halley.common.platform;

public interface ISettingsClient {
    String queryParam(String name, int isBackground, String branchName, String defaultValue, String divName,
                      String vTime);

    String getAll();

    void addSettingUpdateListener(ISettingUpdateListener listener);

    public interface ISettingUpdateListener {
        /** 设置更新了 */
        void onSettingUpdate();
    }
}
