/*
 * Declares remote config 388 with three int items and four string items. The strings default to an
 * empty string and the ints to 1 or 0. Config388Reader overrides each method to read its key.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.annotation.remote.IntConfigItem
import com.tencent.kandian.config.annotation.remote.RemoteConfig
import com.tencent.kandian.config.annotation.remote.StringConfigItem
import com.tencent.kandian.config.annotation.remote.abs.IRemoteConfigData

@RemoteConfig(configId = 388)
abstract class Config388 : IRemoteConfigData {
    @IntConfigItem(name = "create_column_permissions", defaultValue = 1)
    abstract fun createColumnPermissions(default: Int? = null): Int

    /**
     * String items use StringConfigItem, and all four low_level_alertview keys default to an empty
     * string.
     */
    @StringConfigItem(name = "low_level_alertview_leftbtn_text", defaultValue = "")
    abstract fun lowLevelAlertviewLeftbtnText(default: String? = null): String

    @StringConfigItem(name = "low_level_alertview_message", defaultValue = "")
    abstract fun lowLevelAlertviewMessage(default: String? = null): String

    @StringConfigItem(name = "low_level_alertview_rightbtn_text", defaultValue = "")
    abstract fun lowLevelAlertviewRightbtnText(default: String? = null): String

    @StringConfigItem(name = "low_level_alertview_title", defaultValue = "")
    abstract fun lowLevelAlertviewTitle(default: String? = null): String

    @IntConfigItem(name = "publish_entrance_display", defaultValue = 1)
    abstract fun publishEntranceDisplay(default: Int? = null): Int

    /**
     * This is the only int item here with a default of 0; the other two default to 1.
     */
    @IntConfigItem(name = "publish_permission_binding_level", defaultValue = 0)
    abstract fun publishPermissionBindingLevel(default: Int? = null): Int
}
