/*
 * Reads group 566 on every call, and a null fallback becomes 1 for default_tab_id or an empty
 * string for tab_config, matching the annotations.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config566Reader : Config566() {
    override fun defaultTabId(fallback: Int?): Int {
        return RemoteConfig.getAladdinConfig(566).getIntFromString("default_tab_id", fallback?: 1)
    }

    override fun tabConfig(fallback: String?): String {
        return RemoteConfig.getAladdinConfig(566).getString("tab_config", fallback?: "")
    }
}
