/*
 * Declares the three entries of remote config group 401, two strings and one int, each with the
 * fallback its annotation names. Config401Reader supplies the bodies by reading the same keys from
 * the same group.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(401)
abstract class Config401 : IRemoteConfigData {
    @StringConfigItem(name = "default_tab", defaultValue = "")
    abstract fun defaultTab(defValue: String? = null): String

    /**
     * tab_style defaults to 0, unlike the two string entries, which default to an empty string.
     */
    @IntConfigItem(name = "tab_style", defaultValue = 0)
    abstract fun tabStyle(defValue: Int? = null): Int

    @StringConfigItem(name = "tab_info", defaultValue = "")
    abstract fun tabInfo(defValue: String? = null): String

}
