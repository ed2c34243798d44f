/*
 * Keeps three pieces of LiveData state for the main screen: the main tab list with its default
 * index, the selected tab, and whether the bottom bar is immersive. The tab list is loaded from
 * MainTabRegistry when the model is created and reloaded whenever the home page mode changes. Each
 * new list resets the selection to its default tab and recomputes the bottom bar flag. Later tab
 * switches go through updateCurrentItem, which also sets the bar flag from the chosen tab's own
 * mode.
 */
package com.tencent.kandian.biz.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.main.CurrentTab
import com.tencent.kandian.repo.main.ImmersiveMode
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.kandian.repo.main.isTargetTabOfUniqueId

class MainTabViewModel : ViewModel() {
    // 主 Tab 信息列表及默认选中位置
    private val _mainTabInfoList: MediatorLiveData<Pair<List<TabInfo>, Int>> = MediatorLiveData()
    val mainTabInfoList: LiveData<Pair<List<TabInfo>, Int>> = _mainTabInfoList

    // 当前用户选中的 Tab 信息
    private val _currentItem: MediatorLiveData<CurrentTab> = MediatorLiveData()
    val currentItem: LiveData<CurrentTab> = _currentItem

    // 底部 Bar 是否沉浸显示
    private val _bottomTabLayoutImmersive: MediatorLiveData<Boolean> = MediatorLiveData()
    val bottomTabLayoutImmersive: LiveData<Boolean> = _bottomTabLayoutImmersive

    init {
        // Set directly so that readers of mainTabInfoList get a list even before anything observes
        // it; mediator sources only run while the mediator has active observers.
        _mainTabInfoList.value = MainTabRegistry.getMainTabList(kdId)
        _mainTabInfoList.addSource(RIJUserSettingUtils.homePageModeLiveData) {
            _mainTabInfoList.value = MainTabRegistry.getMainTabList(kdId)
        }
        // Every new list resets the selection to the default tab, marked DEFAULT and without
        // smooth scrolling. It throws if defaultTabIndex is outside tabList.
        _currentItem.addSource(mainTabInfoList) {
            val (tabList, defaultTabIndex) = it
            val defaultTab = tabList[defaultTabIndex]
            _currentItem.value = CurrentTab(defaultTabIndex, defaultTab, smoothScroll = false, SelectTabFrom.DEFAULT)
        }
        _bottomTabLayoutImmersive.addSource(mainTabInfoList) {
            _bottomTabLayoutImmersive.value = getDefaultBottomTabLayoutImmersive(it.first[it.second])
        }
    }

    private fun currentTabIndex(): Int {
        // Falls back to 0 while nothing is selected, so updateCurrentItem(0, ...) does nothing at
        // that point.
        return _currentItem.value?.index ?: 0
    }

    /**
     * 获取主 Tab index
     */
    fun indexOfMainTabId(mainTabId: Int): Int {
        // Returns -1 when the list is not loaded yet or no tab matches.
        return mainTabInfoList.value?.first?.indexOfFirst { it.mainTabId == mainTabId } ?: -1
    }

    /**
     * 获取具有唯一标识的 Tab index
     */
    fun indexOfUniqueTabId(tabId: String): Int {
        return mainTabInfoList.value?.first?.indexOfFirst { it.isTargetTabOfUniqueId(tabId) } ?: -1
    }

    fun setBottomTabLayoutImmersive(immersive: Boolean) {
        _bottomTabLayoutImmersive.value = immersive
    }

    /**
     * Returns early when toIndex is already selected. An index outside the list gives a null
     * tabInfo, a non-immersive bar and a CurrentTab holding null. The bar flag is written before
     * the selection, so its observers are notified first.
     */
    fun updateCurrentItem(toIndex: Int, from: SelectTabFrom, smoothScroll: Boolean = false) {
        if (currentTabIndex() == toIndex) {
            return
        }
        val tabInfo = mainTabInfoList.value?.first?.getOrNull(toIndex)
        _bottomTabLayoutImmersive.value = tabInfo?.bottomBarImmersiveMode == ImmersiveMode.IMMERSIVE
        _currentItem.value = CurrentTab(toIndex, tabInfo, smoothScroll, from)
        QLog.i(TAG, "updateCurrentItem, toIndex=$toIndex, from=$from, smoothScroll=$smoothScroll")
    }

    /**
     * Returns true when the tab is IMMERSIVE. It also returns true when the tab is
     * DEPEND_ON_SUB_TAB and the default homepage sub tab for the current home page mode is
     * IMMERSIVE. A null tab or any other mode gives false.
     */
    private fun getDefaultBottomTabLayoutImmersive(defaultTab: TabInfo?): Boolean {
        val persistImmersiveMode = defaultTab?.bottomBarImmersiveMode
        val homepageTabInfo = MainTabRegistry.getHomepageTabList(RIJUserSettingUtils.getHomePageMode(), kdId)
        val subBottomTab = homepageTabInfo.first[homepageTabInfo.second]
        return when {
            persistImmersiveMode == ImmersiveMode.IMMERSIVE -> true
            persistImmersiveMode == ImmersiveMode.DEPEND_ON_SUB_TAB
                    && subBottomTab.bottomBarImmersiveMode == ImmersiveMode.IMMERSIVE -> true
            else -> false
        }
    }

    companion object {
        private const val TAG = "MainTabViewModel"
    }
}
