/*
 * Implements the config-522 getters by fetching the Aladdin config with that ID on every call and
 * reading one string key from it, with no caching in this class.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class AppSettingBannerConfigReader : AppSettingBannerConfig() {
    /**
     * A call with no argument passes null, because overrides keep the declared default, and null
     * becomes the empty string before the lookup. The key literals here must match the annotations
     * in AppSettingBannerConfig.
     */
    override fun settPageBottomConfigList(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(522).getString("section_3_list", defaultValue ?: "")
    }

    override fun settPageMiddleConfigList(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(522).getString("section_1_list", defaultValue ?: "")
    }

    override fun settPageTopConfigList(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(522).getString("section_2_list", defaultValue ?: "")
    }

    override fun settingBannerList(defaultValue: String?): String {
        return RemoteConfig.getAladdinConfig(522).getString("setting_banner_list", defaultValue ?: "")
    }
}
