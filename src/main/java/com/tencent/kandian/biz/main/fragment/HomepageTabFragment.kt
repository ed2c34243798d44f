/*
 * Hosts the homepage's channel sub-tabs: a ViewPager of child fragments plus a row of tab views in
 * the navigation bar. The tab list and the current selection both come from HomepageTabViewModel.
 * Swipes, tab clicks and intent extras all select a tab through updateCurrentItem, and one
 * current-item observer then syncs the pager, adapter, indicator and immersive styling. The
 * bottom-bar immersive state goes to the activity-scoped MainTabViewModel, which this fragment
 * also observes to restore state when the outer tab changes.
 */
package com.tencent.kandian.biz.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseChannelFragment
import com.tencent.kandian.base.ktx.OnGestureClickListener
import com.tencent.kandian.base.ktx.setOnGestureClickListener
import com.tencent.kandian.biz.main.ChannelPagerAdapter
import com.tencent.kandian.biz.main.CurrentTabRecorder
import com.tencent.kandian.biz.main.HomepageTabNavigationBar
import com.tencent.kandian.biz.main.HomepageTabViewModel
import com.tencent.kandian.biz.main.MainTabViewModel
import com.tencent.kandian.biz.main.SubTabItemView
import com.tencent.kandian.biz.main.TopTabLayout
import com.tencent.kandian.biz.push.PushUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.main.ImmersiveMode
import com.tencent.kandian.repo.main.SelectTabFrom
import com.tencent.kandian.repo.main.TabInfo
import com.tencent.kandian.repo.main.isTargetTabOfUniqueId

class HomepageTabFragment : BaseChannelFragment() {

    private lateinit var pagerAdapter: ChannelPagerAdapter
    private lateinit var topTabLayout: TopTabLayout
    private lateinit var navigationBar: HomepageTabNavigationBar

    /**
     * Scoped to this fragment and built by a factory that receives the fragment itself.
     */
    private val homepageTabViewModel by viewModels<HomepageTabViewModel> {
        HomepageTabViewModelFactory(this)
    }

    // Shared with the hosting activity's store
    private val mainTabViewModel by viewModels<MainTabViewModel>({ requireActivity() })

    /**
     * Only page selection is handled. A swipe is reported as SCROLL without smooth scrolling,
     * because the pager has already reached that page.
     */
    private val onPagerChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            homepageTabViewModel.updateCurrentItem(position, SelectTabFrom.SCROLL, false)
        }

    }

    /**
     * The label doubles as the accessibility description.
     */
    private fun createTabView(parent: View, tabInfo: TabInfo): SubTabItemView {
        return SubTabItemView(parent.context).apply {
            setText(tabInfo.label)
            contentDescription = tabInfo.label
        }
    }

    private fun initView(contentView: View) {
        val viewPager = contentView.findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(onPagerChangeListener)

        val navigationBarMask = contentView.findViewById<View>(R.id.navigation_bar_mask)
        navigationBar = contentView.findViewById<HomepageTabNavigationBar>(R.id.navigation_layout)

        topTabLayout = navigationBar.tabLayout
        topTabLayout.attachViewPager(viewPager)

        // Each new list rebuilds pages and tabs. With 4 tabs the offscreen limit becomes 3, so
        // every page stays alive. The indicator shows only when there are 2 or more tabs.
        homepageTabViewModel.homepageTabListInfo.observe(viewLifecycleOwner) { tabList ->
            viewPager.offscreenPageLimit = tabList.size - 1
            pagerAdapter.update(tabList)
            topTabLayout.needShowIndicator = tabList.size > 1
            updateTabLayout(topTabLayout.topTabLayout, tabList)
        }

        // Every selection is recorded, but the pager is moved only for non-SCROLL sources, since a
        // swipe has already positioned it. The adapter is told whether the change came from a
        // swipe.
        homepageTabViewModel.observeCurrentItem().observe(viewLifecycleOwner) { currentItem ->
            CurrentTabRecorder.updateCurrentSubTab(currentItem.from, currentItem.tabInfo)

            if (currentItem.from != SelectTabFrom.SCROLL) {
                viewPager.setCurrentItem(currentItem.index, currentItem.smoothScroll)
            }
            pagerAdapter.setCurrentFragment(
                currentItem.index,
                currentItem.from == SelectTabFrom.SCROLL
            )
            navigationBar.tabLayout.setCurrentIndex(currentItem.index)

            // An immersive top bar also shows the mask. The bottom-bar flag goes to the
            // activity-wide model, so the host's bottom tabs can react.
            val isImmersive = currentItem.tabInfo?.topBarImmersiveMode == ImmersiveMode.IMMERSIVE
            navigationBar.setImmersive(isImmersive)
            navigationBarMask.visibility = if (isImmersive) View.VISIBLE else View.GONE
            val isImmersiveBottomBar = currentItem.tabInfo?.bottomBarImmersiveMode == ImmersiveMode.IMMERSIVE
            mainTabViewModel.setBottomTabLayoutImmersive(isImmersiveBottomBar)
        }

        // When the outer tab becomes the one matching unique id "1000", the remembered sub-tab is
        // recorded again as a CLICK. Bottom-bar immersion is re-sent only when it is true; false
        // is not pushed from here.
        mainTabViewModel.currentItem.observe(viewLifecycleOwner) {
            val isCurrentTab = it.tabInfo?.isTargetTabOfUniqueId("1000") == true
            val isCurrentSubTabImmersiveBarBottom = homepageTabViewModel.currentItem?.tabInfo?.bottomBarImmersiveMode == ImmersiveMode.IMMERSIVE
            if (isCurrentTab) {
                homepageTabViewModel.currentItem?.tabInfo?.run {
                    CurrentTabRecorder.updateCurrentSubTab(SelectTabFrom.CLICK, this)
                }
            }
            if (isCurrentTab && isCurrentSubTabImmersiveBarBottom) {
                mainTabViewModel.setBottomTabLayoutImmersive(true)
            }
        }
    }

    /**
     * Clears and rebuilds the whole row. Each tab gets a fixed width from the dimension resource
     * and full height. The click handlers capture index i, so they act on the position the tab had
     * when the row was built.
     */
    private fun updateTabLayout(parent: LinearLayout, tabList: List<TabInfo>) {
        parent.removeAllViews()
        parent.gravity = Gravity.CENTER
        tabList.forEachIndexed { i, tabInfo ->
            val textView = createTabView(parent, tabInfo)
            textView.setOnGestureClickListener(object : OnGestureClickListener {
                override fun onSingleClick(view: View) {
                    // The page fragment is notified before selection. A click on the tab already
                    // showing therefore reaches that page while the selection stays unchanged.
                    pagerAdapter.getFragment(i)?.channelClick()
                    homepageTabViewModel.updateCurrentItem(i, SelectTabFrom.CLICK)
                }

                override fun onDoubleClick(view: View) {
                    pagerAdapter.getFragment(i)?.channelDoubleClick()
                    homepageTabViewModel.updateCurrentItem(i, SelectTabFrom.CLICK)
                }
            })
            val params = LinearLayout.LayoutParams(
                parent.resources.getDimensionPixelOffset(R.dimen.sub_tab_item_width),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            params.gravity = Gravity.CENTER
            parent.addView(textView, params)
        }
    }

    companion object {
        private const val TAG = "HomepageTabFragment"
    }

    override fun getBusinessDescription(): String {
        return TAG
    }

    /**
     * A missing extra or a null intent both yield -1. After a successful selection the extra is
     * removed, so handling the same intent again does not reselect.
     */
    override fun handleIntent(intent: Intent?): Boolean {
        val channelId = intent?.getIntExtra("select_sub_tab_by_channel_id", -1) ?: -1
        if (channelId == -1) {
            QLog.i(TAG, "skip processTab, channelId not set")
            return false
        }
        if ((updateCurrentItemByChannelId(channelId)) && intent != null) {
            intent.removeExtra("select_sub_tab_by_channel_id")
            return false
        }
        return false
    }

    /**
     * indexOfChannelId returns -1 when no tab carries this channel. On a match the tab is selected
     * as SCHEMA_JUMP without smooth scrolling.
     */
    private fun updateCurrentItemByChannelId(channelId: Int): Boolean {
        val itemIndex = homepageTabViewModel.indexOfChannelId(channelId)
        if (itemIndex == -1) {
            QLog.i(TAG, "updateCurrentItemByChannelId failed, channelId=$channelId")
            return false
        }
        homepageTabViewModel.updateCurrentItem(itemIndex, SelectTabFrom.SCHEMA_JUMP, false)
        return true
    }

    /**
     * The outer channel click and double-click are forwarded to whichever page the adapter marks
     * as current.
     */
    override fun onChannelClick(isCurrentShowing: Boolean) {
        pagerAdapter.getCurrentFragment()?.channelClick()
    }

    override fun onChannelDoubleClick(isCurrentShowing: Boolean) {
        pagerAdapter.getCurrentFragment()?.channelDoubleClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_homepage_tab, container, false)
        // Created before initView, which attaches it to the pager and whose observers use it. The
        // child fragment manager makes the pages children of this fragment.
        pagerAdapter = ChannelPagerAdapter(childFragmentManager, true)
        initView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PushUtil.unregister()
    }
}
