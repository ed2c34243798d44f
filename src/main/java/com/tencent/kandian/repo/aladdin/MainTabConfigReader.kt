/*
 * Overrides MainTabConfig to read default_tab, tab_info and tab_style from b_2.b(401), passing the
 * caller's default, or "" or 0 when that default is null.
 */
package com.tencent.kandian.repo.aladdin

import b.a.b.f.d.b_2

class MainTabConfigReader : MainTabConfig() {
    public override fun defaultTab(default: String?): String? {
        return b_2.b(401).getString("default_tab", default ?: "")
    }

    public override fun tabInfo(default: String?): String? {
        return b_2.b(401).getString("tab_info", default ?: "")
    }

    public override fun tabStyle(default: Int?): Int {
        return b_2.b(401).c("tab_style", default ?: 0)
    }
}
