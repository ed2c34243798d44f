/*
 * Keeps the main screen's bottom tab bar and channel ViewPager in step through a shared
 * MainTabViewModel. Taps, double taps, swipes and intent jumps each call updateCurrentItem on that
 * view model. The onCreate observers then move the pager, record the selection and refresh which
 * tab looks selected. The tab-list observer rebuilds every tab view, with a publisher button in
 * the middle, and hands the same list to the pager adapter. Loading indicators come from two
 * event-bus event types, each mapped from a tab id to a tab index.
 */
package com.tencent.kandian.biz.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.setOnGestureClickListener
import com.tencent.kandian.base.ktx.viewModels
import com.tencent.kandian.base.router.IIntentProcessor
import com.tencent.kandian.biz.debug.DebugActivity
import com.tencent.kandian.biz.publisher.api.PublisherBridge
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.biz.viola.modules.NotifyModule
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import org.json.JSONObject

/**
 * As an IIntentProcessor, it switches to the tab whose id an incoming intent carries.
 */
class MainTabPresenter(val activity: MainActivity) : LifecycleObserver, IIntentProcessor {

    companion object {
        private const val TAG = "MainTabPresenter"
    }

    init {
        // The views are lateinit and are only assigned in onCreate, so anything that touches
        // mainTabLayout or mainPager before ON_CREATE throws UninitializedPropertyAccessException.
        activity.lifecycle.addObserver(this)
    }

    private val mainAdapter = ChannelPagerAdapter(
        activity.supportFragmentManager, false
    )

    private lateinit var mainTabLayout: BottomTabLayout

    private lateinit var mainPager: ViewPager

    private fun createMainTabView(tabInfo: TabInfo): View = MainTabItemView(activity).apply {
        tabUniqueId = tabInfo.tabUniqueId
        setText(tabInfo.label)
        contentDescription = tabInfo.label
    }

    /**
     * A swipe is reported as SCROLL without smooth scrolling, because the pager is already on that
     * page; the currentItem observer then treats it as a scroll when it sets the current fragment.
     */
    private val onPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
        override fun onPageSelected(position: Int) {
            mainTabViewModel.updateCurrentItem(position, SelectTabFrom.SCROLL, false)
        }
    }

    /**
     * The delegate is lazy, so the page listener declared above can use it even though it is
     * declared later.
     */
    private val mainTabViewModel: MainTabViewModel by this.activity.viewModels()

    /**
     * Click and double click differ only in the fragment callback; the fragment call is skipped if
     * the adapter has no fragment at that index.
     */
    internal fun onDoubleClickTab(index: Int) {
        mainAdapter.getFragment(index)?.channelDoubleClick()
        mainTabViewModel.updateCurrentItem(index, SelectTabFrom.CLICK)
    }

    internal fun onSingleClickTab(index: Int) {
        mainAdapter.getFragment(index)?.channelClick()
        mainTabViewModel.updateCurrentItem(index, SelectTabFrom.CLICK)
    }

    /**
     * The id is mapped to its index in the current tab list. A result of -1 means the id is
     * absent, so this returns false and handleIntent leaves the extra in place.
     */
    private fun updateCurrentItemByMainTabId(mainTabId: Int): Boolean {
        val targetIndex = mainTabViewModel.indexOfMainTabId(mainTabId)
        if (targetIndex == -1) {
            QLog.i(TAG, "updateCurrentItemByChannelId failed, mainTabId=$mainTabId")
            return false
        }
        mainTabViewModel.updateCurrentItem(targetIndex, SelectTabFrom.SCHEMA_JUMP, false)
        return true
    }

    /**
     * Only MainTabItemView children are counted, so the publisher button does not shift indices.
     * With four tabs and the button at child 2, the tab at child 3 is still index 3 minus one,
     * which is 2.
     */
    private fun updateTabLayoutSelectStatus(tabLayout: LinearLayout, selectedIndex: Int) {
        val list = buildList {
            for (idx in 0 until tabLayout.childCount) {
                val child = tabLayout.getChildAt(idx)
                if (child is MainTabItemView) {
                    add(child)
                }
            }
        }
        list.forEachIndexed { index, child ->
            child.isSelected = index == selectedIndex
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateTabLayoutTabList(tabLayout: LinearLayout, tabList: List<TabInfo>) { tabLayout.apply {
        // The bar is cleared because this runs again on every tab-list emission.
        removeAllViews()
        gravity = Gravity.CENTER
        // A zero width with weight 1 splits the bar evenly among every tab and the publisher
        // button. One params object is shared by all of them.
        val tabLayoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            weight = 1F
        }
        // Each listener captures its own idx, so gestures target that tab's position.
        // onSingleTapConfirmed fires only once a double tap has been ruled out, so a single tap is
        // handled slightly late.
        tabList.forEachIndexed { idx, tabInfo ->
            createMainTabView(tabInfo).let {
                it.setOnGestureClickListener(object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                        onSingleClickTab(idx)
                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        onDoubleClickTab(idx)
                        return true
                    }
                })
                addView(it, tabLayoutParams)
            }
        }
        val publisherView = LayoutInflater.from(activity).inflate(
            R.layout.tkdp_layout_publisher_btn,
            tabLayout,
            false
        )
        // childCount is read after the tabs are added, so four tabs put the button at position 2,
        // between the second and third tab, and five tabs also give 2.
        addView(publisherView.apply {
            setOnClickListener {
                val pubBundle = JSONObject()
                PublisherBridge.putPublisherScene(pubBundle, PublisherEntranceScene.MAIN_TL.ordinal)
                PublisherBridge.openPublisherFromEntrance(context, pubBundle)
            }
            // The long press that opens the debug screen exists only in non-public builds.
            if (!BuildConfig.IS_PUBLIC_VERSION) {
                setOnLongClickListener {
                    val debugContext: Context = activity
                    val intent = Intent()
                    if (debugContext !is Activity) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    intent.setClass(debugContext, DebugActivity::class.java)
                    debugContext.startActivity(intent)
                    true
                }
            }
        }, childCount / 2, tabLayoutParams)
    } }

    override fun handleIntent(intent: Intent?): Boolean {
        // A null intent and a missing extra both give -1, which means there is nothing to do.
        val targetMainTabId = intent?.getIntExtra("select_main_tab_by_tab_id", -1) ?: -1
        if (targetMainTabId == -1) {
            QLog.i(TAG, "skip processTab, main tab id not set")
            return false
        }
        val success = updateCurrentItemByMainTabId(targetMainTabId)
        // The extra is cleared only after a successful switch, so a later handleIntent call on the
        // same intent will not jump again.
        if (success) {
            // one time consumption for intent
            intent?.removeExtra("select_main_tab_by_tab_id")
        }
        return success
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        mainTabLayout = activity.findViewById(R.id.main_tab_layout)
        mainPager = activity.findViewById<ViewPager>(R.id.main_view_pager).apply {
            adapter = mainAdapter
            addOnPageChangeListener(onPagerChangeListener)
        }
        LifecycleEventBus.observe(ThreadMode.ORIGIN, activity, MainTabItemView.TabLoadingEvent::class.java,
            EventObserver<MainTabItemView.TabLoadingEvent> { event ->
                val targetIndex = mainTabViewModel.indexOfMainTabId(event.mainTabId)
                // The index comes from a lookup in the current tab list, so it follows the list's
                // order, not the event's.
                mainTabLayout.setTabLoadingStatus(targetIndex, event.loadingStatus)
            })
        LifecycleEventBus.observe(ThreadMode.ORIGIN, activity, NotifyModule.ViolaEvent::class.java,
            EventObserver<NotifyModule.ViolaEvent> {
                // Only the will-refresh and did-refresh names map to a status; any other event is
                // ignored.
                val status = when (it.eventName) {
                    "KDTabWillRefreshNotificationName" -> MainTabItemView.TabLoadingStatus.LOADING
                    "KDTabDidRefreshNotificationName" -> MainTabItemView.TabLoadingStatus.LOADED
                    else -> null
                }
                // Null data ends the handler. JSONObject.optInt returns 0 for a missing key, so
                // such an event looks up tab id 0.
                val tabId = it.data?.optInt("tabId") ?: return@EventObserver
                if (status != null) {
                    val targetIndex = mainTabViewModel.indexOfMainTabId(tabId)
                    mainTabLayout.setTabLoadingStatus(targetIndex, status)
                }
            })
        // 数据准备后再绑定
        mainTabViewModel.mainTabInfoList.observe(activity) { (mainTabInfoList, selectedIndex) ->
            mainPager.offscreenPageLimit = mainTabInfoList.size - 1
            // The limit set just above keeps every page alive, for example 4 offscreen pages with
            // 5 tabs. The tabs are rebuilt before the selection is applied, because the selection
            // step reads the new children.
            updateTabLayoutTabList(mainTabLayout, mainTabInfoList)
            updateTabLayoutSelectStatus(mainTabLayout, selectedIndex)
            mainAdapter.update(mainTabInfoList)
        }
        // 监听当前选择的 Item
        mainTabViewModel.currentItem.observe(activity) { tab ->
            val selectedMainTabId = tab.tabInfo?.mainTabId ?: -1
            // A tab without tabInfo uses id -1 for the lookup.
            MainTabRegistry.lastSelectedMainTabIndex = mainTabViewModel.indexOfMainTabId(selectedMainTabId)
            CurrentTabRecorder.updateCurrentMainTab(tab.from, tab.tabInfo)
            mainPager.setCurrentItem(
                tab.index,
                tab.smoothScroll
            )
            // The flag tells the adapter whether the change came from a swipe or from a click or
            // jump.
            mainAdapter.setCurrentFragment(tab.index, tab.from == SelectTabFrom.SCROLL)
            updateTabLayoutSelectStatus(mainTabLayout, tab.index)
        }

        // The bottom bar's immersive style follows the view model.
        mainTabViewModel.bottomTabLayoutImmersive.observe(activity) { isImmersive ->
            mainTabLayout.setImmersive(isImmersive)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Push registration is released when the main activity is destroyed.
        PushUtil.unregister()
    }
}
