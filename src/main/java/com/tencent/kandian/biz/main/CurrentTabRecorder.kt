/*
 * Keeps the selected main and sub tab and, whenever the effective current tab may change, reports
 * the switch and front-page exposure and passes the tab's ids to the page stay-time monitor.
 */
package com.tencent.kandian.biz.main

import com.tencent.kandian.biz.common.report.PageStayTimeMonitor
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.kandian.repo.main.isTargetTabOfUniqueId

object CurrentTabRecorder {

    private var currentMainTabInfo: TabInfo? = null
    private var currentSubTabInfo: TabInfo? = null

    private fun reportOnCurrentTabChanged(from: SelectTabFrom) {
        // Returns silently when no tab resolves, such as a "1000" main tab with no sub tab
        // recorded yet.
        val tab = getCurrentTab() ?: return

        MainPageReporter.run {
            reportSwitchTab(from, tab)
            reportFrontPageExposure(tab)
        }

        PageStayTimeMonitor.setCurrentTab(
            PageStayTimeMonitor.CurrentTab(tab.tabUniqueId, tab.channelId)
        )
    }

    fun getCurrentTab(): TabInfo? {
        return if (currentMainTabInfo?.isTargetTabOfUniqueId("1000") == true) {
            currentSubTabInfo
        } else {
            currentMainTabInfo
        }
    }

    fun updateCurrentMainTab(from: SelectTabFrom, tabInfo: TabInfo?) {
        currentMainTabInfo = tabInfo
        if (tabInfo?.isTargetTabOfUniqueId("1000") == true) {
            // don't change current tab on FRONT_PAGE switched,
            // it is changed when a sub tab is switched
            return
        }
        reportOnCurrentTabChanged(from)
    }

    fun updateCurrentSubTab(from: SelectTabFrom, tabInfo: TabInfo?) {
        currentSubTabInfo = tabInfo
        // Reports even when the main tab isn't "1000"; getCurrentTab then returns the main tab, so
        // that tab is reported again.
        reportOnCurrentTabChanged(from)
    }
}
