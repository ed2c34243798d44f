/*
 * Implements Config401 by fetching group 401 on every call and reading each key. A null defValue
 * falls back to the annotation's default, so tabStyle() passes 0 while tabStyle(2) passes 2.
 */
package com.tencent.kandian.repo.aladdin

import com.tencent.kandian.config.remote.RemoteConfig

class Config401Reader : Config401() {
    override fun defaultTab(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(401).getString("default_tab", defValue ?: "")
    }

    override fun tabStyle(defValue: Int?): Int {
        // tab_style is read with getIntFromString, not a plain int getter.
        return RemoteConfig.getAladdinConfig(401).getIntFromString("tab_style", defValue ?: 0)
    }

    override fun tabInfo(defValue: String?): String {
        return RemoteConfig.getAladdinConfig(401).getString("tab_info", defValue ?: "")
    }
}
