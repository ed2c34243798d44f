/*
 * Keeps the home-page tab list and the selected tab as LiveData for the UI. The constructor asks
 * MainTabRegistry for the list that matches the current home-page mode and selects the index the
 * registry returns. It does this without switching the outer main tab. A MediatorLiveData then
 * rebuilds the list when the home-page mode or the personal-recommend setting changes. Like any
 * MediatorLiveData, it reacts only while homepageTabListInfo has active observers. Every selection
 * change goes through updateCurrentItemInternal, which by default first moves the parent
 * MainTabViewModel to its tab with unique id "1000".
 */
package com.tencent.kandian.biz.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.main.CurrentTab
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo

class HomepageTabViewModel(private var mainTabViewModel: MainTabViewModel?) : ViewModel() {
    val homepageTabListInfo: LiveData<List<TabInfo>>

    /**
     * Initialised before the init block runs, then overwritten there by the same registry result.
     * setValue on LiveData must run on the main thread.
     */
    private val _currentItem: MutableLiveData<CurrentTab> = MutableLiveData(getDefaultCurrentItem())

    private fun getDefaultCurrentItem(): CurrentTab {
        val (homepageTabList, index) = MainTabRegistry.getHomepageTabList(
            homePageMode = RIJUserSettingUtils.getHomePageMode(),
            kdId,
        )
        return CurrentTab(
            index = index,
            tabInfo = homepageTabList[index],
            smoothScroll = false,
            from = SelectTabFrom.DEFAULT
        )
    }

    init {
        val result = MediatorLiveData<List<TabInfo>>()
        // When switchToChangedTab is false, only the list is replaced and the current selection
        // index stays as it is.
        fun update(homePageModeState: RIJUserSettingUtils.HomePageModeState, switchToChangedTab: Boolean){
            val (tabInfoList, index) = MainTabRegistry.getHomepageTabList(
                homePageMode = homePageModeState.mode,
                kdId,
            )
            result.value = tabInfoList
            if (switchToChangedTab) {
                updateCurrentItemInternal(
                    toIndex = index,
                    tabInfo = tabInfoList[index],
                    from = SelectTabFrom.DEFAULT,
                    smoothScroll = false
                )
            }
        }
        val (tabInfoList, index) = MainTabRegistry.getHomepageTabList(
            homePageMode = RIJUserSettingUtils.getHomePageMode(),
            kdId,
        )
        // Set synchronously so that the list has a value before any observer attaches.
        result.value = tabInfoList
        updateCurrentItemInternal(
            toIndex = index,
            tabInfo = tabInfoList[index],
            from = SelectTabFrom.DEFAULT,
            smoothScroll = false,
            shouldSwitchToHomepage = false
        )
        // A source that already holds a value delivers it once the mediator becomes active. That
        // first delivery runs update with the stored mode state.
        result.addSource(RIJUserSettingUtils.homePageModeLiveData) {
            update(it, switchToChangedTab = it.switchToChangedTab)
        }
        // The personal-recommend toggle rebuilds the list with useCache = false and always
        // resets the selection. It is ignored until the mode LiveData has a value.
        result.addSource(RIJUserSettingUtils.isPersonalRecommendLiveData) {
            val homePageModeState = RIJUserSettingUtils.homePageModeLiveData.value
            if (homePageModeState != null) {
                val (tabInfoList, index) = MainTabRegistry.getHomepageTabList(
                    homePageMode = homePageModeState.mode,
                    kdId,
                    useCache = false,
                )
                result.value = tabInfoList
                updateCurrentItemInternal(
                    toIndex = index,
                    tabInfo = tabInfoList[index],
                    from = SelectTabFrom.DEFAULT,
                    smoothScroll = false
                )
            }
        }

        homepageTabListInfo = result
    }

    val currentItem: CurrentTab?
        get() = _currentItem.value

    fun observeCurrentItem(): LiveData<CurrentTab> {
        return _currentItem
    }

    override fun onCleared() {
        super.onCleared()
        mainTabViewModel = null
    }

    /**
     * Returns the first index whose channelId matches, or -1 when the list is null or has no
     * match.
     */
    fun indexOfChannelId(channelId: Int): Int {
        homepageTabListInfo.value?.forEachIndexed { index, tabInfo ->
            if (tabInfo.channelId == channelId) {
                return index
            }
        }
        return -1
    }

    /**
     * 切换当前Tab
     */
    fun updateCurrentItem(toIndex: Int, from: SelectTabFrom, smoothScroll: Boolean = true) {
        // 重复触发同一个不切换
        if ((currentItem?.index ?: 0) == toIndex) {
            return
        }
        // An out-of-range index still publishes a CurrentTab with that index, but with a null
        // tabInfo.
        val toTab = homepageTabListInfo.value?.getOrNull(toIndex)
        updateCurrentItemInternal(toIndex, toTab, from, smoothScroll)
    }

    private fun updateCurrentItemInternal(
        toIndex: Int,
        tabInfo: TabInfo?,
        from: SelectTabFrom,
        smoothScroll: Boolean = true,
        shouldSwitchToHomepage: Boolean = true,
    ) {
        if (shouldSwitchToHomepage) {
            switchToHomepageTab(from)
        }
        _currentItem.value = CurrentTab(
            index = toIndex,
            tabInfo = tabInfo,
            smoothScroll = smoothScroll,
            from = from
        )
        QLog.i(
            TAG,
            "updateCurrentItem, toIndex=$toIndex, from=$from, smoothScroll=$smoothScroll"
        )
    }

    private fun switchToHomepageTab(from: SelectTabFrom) {
        // Gives -1, so no switch happens, once onCleared has nulled mainTabViewModel or when no
        // tab has that id.
        val homepageTabIndex = mainTabViewModel?.indexOfUniqueTabId("1000") ?: -1
        if (homepageTabIndex != -1) {
            mainTabViewModel?.updateCurrentItem(homepageTabIndex, from, smoothScroll = false)
        }
    }

    companion object {
        private const val TAG = "HomepageTabViewModel"
    }
}
