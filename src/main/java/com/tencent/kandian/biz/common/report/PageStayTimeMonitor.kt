package com.tencent.kandian.biz.common.report

import android.os.SystemClock

/**
 * Keeps the stay times of the main screen's tabs and of single pages, on the uptime clock: when a
 * tab was last left, and how long a page stayed between its enter and exit records.
 */
object PageStayTimeMonitor {

    data class CurrentTab(val tabUniqueId: String, val channelId: Int)

    private var currentTab: CurrentTab? = null
    private val channelExitTimes = HashMap<String, Long>()
    private val pageEnterTimes = HashMap<String, Long>()

    /** The tab that was current until now counts as left at this moment. */
    fun setCurrentTab(tab: CurrentTab) {
        val last = currentTab
        if (last != null && last.tabUniqueId != tab.tabUniqueId) {
            channelExitTimes[last.tabUniqueId] = SystemClock.uptimeMillis()
        }
        currentTab = tab
    }

    /** The uptime at which the tab was last left, or null if it was never left. */
    fun getChannelLastExistTimeInMs(tabUniqueId: String): Long? = channelExitTimes[tabUniqueId]

    fun recordPageEnter(pageID: String) {
        pageEnterTimes[pageID] = SystemClock.uptimeMillis()
    }

    /** The time in ms since the page's enter record, which is used up; 0 without one. */
    fun recordPageExit(pageID: String): Long {
        val enterTime = pageEnterTimes.remove(pageID) ?: return 0L
        return SystemClock.uptimeMillis() - enterTime
    }
}
