/*
 * Sends main-page analytics events through ReportTask. Front-page exposure is reported at most
 * once per tab unique id. Observers registered when the object is first used clear that set when
 * the app goes to the background or the user logs out, and on return to the foreground they report
 * the current tab again.
 */
package com.tencent.kandian.biz.main

import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.AppForegroundEvent
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.login.event.LogoutEvent
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

object MainPageReporter {

    private const val KD_EXPO_FRONT_PAGE = "kd_expo_frontpage"

    private const val messageBoxEntryClick = "kd_click_mainfeeds_message"
    private const val searchEntryClick = "kd_click_mainfeeds_search"

    private const val KD_CLICK_SWITCH_TAB = "kd_click_switch_tab"

    /**
     * Tab unique ids already reported, held only in memory.
     */
    private val channelExposureCached = mutableSetOf<String>()

    init {
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, AppBackgroundEvent::class.java,
            EventObserver<AppBackgroundEvent> { channelExposureCached.clear() })
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LogoutEvent::class.java,
            EventObserver<LogoutEvent> { channelExposureCached.clear() })
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, AppForegroundEvent::class.java,
            EventObserver<AppForegroundEvent> {
                reportFrontPageExposure(CurrentTabRecorder.getCurrentTab())
            })
    }

    fun reportFrontPageExposure(tabInfo: TabInfo?) {
        // A null tab or null id reports nothing and is not cached.
        val cacheKey = tabInfo?.tabUniqueId
        if (cacheKey == null || channelExposureCached.contains(cacheKey)) {
            return
        }
        channelExposureCached.add(cacheKey)
        ReportTask(KD_EXPO_FRONT_PAGE).apply {
            // The !! cannot throw here, because a null tabInfo already returned through the null
            // cacheKey.
            addParam("channel_id", tabInfo!!.channelId)
            addParam("tab_id", tabInfo.mainTabId)
        }.report()
    }

    fun reportMsgBoxBtnClick() {
        ReportTask(messageBoxEntryClick).report()
    }

    fun reportSearchBtnClick() {
        ReportTask(searchEntryClick).report()
    }

    fun reportSwitchTab(enterFrom: SelectTabFrom, tabInfo: TabInfo?) {
        // Scroll switches report type 2, and every other source reports 1.
        val type = when (enterFrom) {
            SelectTabFrom.SCROLL -> 2
            else -> 1
        }
        ReportTask(KD_CLICK_SWITCH_TAB).apply {
            addParam("type", type)
            // A missing tab reports -1 for both ids.
            addParam("channel_id", tabInfo?.channelId ?: -1)
            addParam("tab_id", tabInfo?.mainTabId ?: -1)
            
            // add reddot
            val red = LocalConfig.getInt("red_msg_box_unread", 0)
            // Example: an unread count of 3 adds reddot_status 2 and reddot_num 3, while a count
            // of 0 adds only reddot_status 0.
            if (red != 0) {
                addParam("reddot_status", 2)
                addParam("reddot_num", red)
            } else {
                addParam("reddot_status", 0)
            }
        }.report()
    }
}
