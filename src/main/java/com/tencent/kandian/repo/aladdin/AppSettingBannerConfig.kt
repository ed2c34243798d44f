/*
 * Declares four string settings under remote config 522, each tied to one key whose annotated
 * default is the empty string. AppSettingBannerConfigReader supplies the lookup and turns a null
 * argument into that default.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 522)
abstract class AppSettingBannerConfig : IRemoteConfigData {
    /**
     * This getter reads section_3_list. The section numbers in the keys do not follow top, middle,
     * bottom order: top uses section_2_list and middle uses section_1_list.
     */
    @StringConfigItem(name = "section_3_list", defaultValue = "")
    abstract fun settPageBottomConfigList(defaultValue: String? = null): String

    @StringConfigItem(name = "section_1_list", defaultValue = "")
    abstract fun settPageMiddleConfigList(defaultValue: String? = null): String

    @StringConfigItem(name = "section_2_list", defaultValue = "")
    abstract fun settPageTopConfigList(defaultValue: String? = null): String

    @StringConfigItem(name = "setting_banner_list", defaultValue = "")
    abstract fun settingBannerList(defaultValue: String? = null): String
}
