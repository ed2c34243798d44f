/*
 * Reads the seven items of remote config 388, int items through getIntFromString and text items
 * through getString, fetching the config on each call. A null argument is replaced with the
 * declared default; for example, createColumnPermissions(null) passes 1 and
 * lowLevelAlertviewTitle(null) passes an empty string.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config388Reader: Config388() {

    override fun createColumnPermissions(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(388)
            .getIntFromString("create_column_permissions", default ?: 1)
    }

    /**
     * Text items use getString, with an empty-string fallback when the argument is null.
     */
    override fun lowLevelAlertviewLeftbtnText(default: String?): String {
        return RemoteConfig.getAladdinConfig(388)
            .getString("low_level_alertview_leftbtn_text", default ?: "")
    }

    override fun lowLevelAlertviewMessage(default: String?): String {
        return RemoteConfig.getAladdinConfig(388)
            .getString("low_level_alertview_message", default ?: "")
    }

    override fun lowLevelAlertviewRightbtnText(default: String?): String {
        return RemoteConfig.getAladdinConfig(388)
            .getString("low_level_alertview_rightbtn_text", default ?: "")
    }

    override fun lowLevelAlertviewTitle(default: String?): String {
        return RemoteConfig.getAladdinConfig(388)
            .getString("low_level_alertview_title", default ?: "")
    }

    override fun publishEntranceDisplay(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(388)
            .getIntFromString("publish_entrance_display", default ?: 1)
    }

    /**
     * Falls back to 0, unlike the other two int items here, which fall back to 1.
     */
    override fun publishPermissionBindingLevel(default: Int?): Int {
        return RemoteConfig.getAladdinConfig(388)
            .getIntFromString("publish_permission_binding_level", default ?: 0)
    }
}
