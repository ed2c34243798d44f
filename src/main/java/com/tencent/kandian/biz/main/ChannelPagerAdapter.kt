/*
 * Supplies a ViewPager with one channel fragment per TabInfo, building each fragment by reflection
 * and caching it by position. instantiateItem, destroyItem and setPrimaryItem queue their adds,
 * removes and lifecycle caps on one shared pending FragmentTransaction, and finishUpdate commits
 * it. Pages are tied to tabs by tabUniqueId: after update, getItemPosition drops any page whose id
 * no longer matches the tab at its position, and destroyItem keeps a page's saved state only while
 * the ids still match. saveState and restoreState carry the per-position saved states and the
 * added fragments across recreation.
 */
package com.tencent.kandian.biz.main

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.IBaseChannelFragment
import com.tencent.kandian.base.ktx.isOutOfIndex
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.main.ImmersiveMode
import com.tencent.kandian.repo.main.TabInfo

/**
 * isSubTab is written into every created fragment's arguments and prefixed to every log line.
 */
class ChannelPagerAdapter(
    private val fragmentManager: FragmentManager,
    private val isSubTab: Boolean
) : PagerAdapter() {
    companion object {
        private const val TAG = "ChannelPagerAdapter"
    }

    /**
     * Current tabs in page order; update replaces them all at once.
     */
    private val tabList = ArrayList<TabInfo>()
    /**
     * Saved fragment state by position, padded with nulls; a null slot means the next fragment at
     * that position starts fresh.
     */
    private val mSavedState = ArrayList<Fragment.SavedState?>()
    /**
     * Live fragments by position; a slot is null once destroyed or if never created.
     */
    private val mFragments = ArrayList<IBaseChannelFragment?>()
    /**
     * Pending transaction shared by the ViewPager callbacks, begun lazily and cleared after
     * finishUpdate commits it.
     */
    private var mCurTransaction: FragmentTransaction? = null
    private var mCurrentPrimaryItem: IBaseChannelFragment? = null
    /**
     * Set only by setCurrentFragment; createFragment compares positions against it to pick the
     * initially selected page.
     */
    private var mCurrentIndex: Int = 0
    /**
     * Stops a nested finishUpdate from committing the same transaction while a commit is in
     * progress.
     */
    private var mExecutingFinishUpdate = false

    /**
     * fragmentClazz is built with its no-arg constructor and must implement IBaseChannelFragment,
     * or the cast throws. When tabInfo.bundle exists, the flags are written into that same Bundle
     * object.
     */
    private fun createFragment(position: Int): IBaseChannelFragment {
        val tabInfo = tabList[position]
        val context = KanDianApplication.runtime.appContext
        return (tabInfo.fragmentClazz.newInstance() as IBaseChannelFragment).apply {
            realFragment().arguments = (tabInfo.bundle ?: Bundle()).apply {
                putBoolean("ARGUMENT_IS_SUB_TAB", isSubTab)
                putBoolean(
                    "ARGUMENT_IMMERSIVE",
                    tabInfo.topBarImmersiveMode == ImmersiveMode.IMMERSIVE
                )
                putBoolean("ARGUMENT_LIGHT_STATUS_BAR", tabInfo.statusBarLightText)
                // With mCurrentIndex 2, only the fragment created for position 2 gets true here
                // and on the next line.
                putBoolean("ARGUMENT_IS_SELECTED", position == mCurrentIndex)
                putBoolean("ARGUMENT_NOTIFY_SELECTED_ON_RESUMED", position == mCurrentIndex)
                putString("ARGUMENT_TAB_UNIQUE_ID", tabInfo.tabUniqueId)
                putInt("ARGUMENT_CHANNEL_ID", tabInfo.channelId)
                putInt("ARGUMENT_POS", position)
            }
            setContentDescription(
                "${tabInfo.label}${context.resources.getText(R.string.tab_content_str)}${tabInfo.tabUniqueId}"
            )
        }.also {
            log("createFragment -> position=$position tabInfo=$tabInfo")
        }
    }

    private fun log(msg: String) {
        QLog.i(
            TAG,
            "isSubTab=$isSubTab $msg"
        )
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val fragment: Fragment = obj as Fragment
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction()
        }
        // Pads with nulls so the position can be written even if it lies past the list's end.
        while (mSavedState.size <= position) {
            mSavedState.add(null)
        }
        // State is kept only if the fragment is still added and its id equals that of the tab now
        // at this position, so a tab swapped in by update does not inherit the old page's state.
        mSavedState[position] =
            if (fragment.isAdded &&
                (obj as? IBaseChannelFragment)?.tabUniqueId == tabList.getOrNull(position)?.tabUniqueId
            ) fragmentManager.saveFragmentInstanceState(fragment) else null
        log("destroyItem pos=$position")
        mFragments[position] = null
        mCurTransaction?.remove(fragment)
        if (fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null
        }
    }

    override fun finishUpdate(container: ViewGroup) {
        // Nothing was queued since the last commit.
        mCurTransaction ?: return
        if (mExecutingFinishUpdate) return
        try {
            mExecutingFinishUpdate = true
            // Allowing state loss lets the commit run even after the host has saved its state,
            // without throwing.
            mCurTransaction!!.commitAllowingStateLoss()
        } finally {
            mExecutingFinishUpdate = false
        }
        mCurTransaction = null
    }

    override fun getCount(): Int {
        return tabList.size
    }

    fun getCurrentFragment(): IBaseChannelFragment? {
        return getFragment(mCurrentIndex)
    }

    /**
     * Gives null for an index outside mFragments or for an empty slot.
     */
    fun getFragment(index: Int): IBaseChannelFragment? {
        if (mFragments.isOutOfIndex(index)) return null
        return mFragments[index]
    }

    /**
     * Example: a page built for position 1 with id "a", where update has put id "b" at position 1,
     * gets POSITION_NONE, so the ViewPager destroys it and instantiates the new tab there.
     */
    override fun getItemPosition(obj: Any): Int {
        val oldFragment = obj as? IBaseChannelFragment ?: run {
            log("getItemPosition -> oldFragment is null, object=$obj")
            return POSITION_NONE
        }
        val pos = oldFragment.positionInViewPager
        if (tabList.isOutOfIndex(pos)) {
            log("getItemPosition -> out of index pos=$pos tabListSize=${tabList.size}")
            return POSITION_NONE
        }
        val oldUniqueId = oldFragment.tabUniqueId
        val newUniqueId = tabList[pos].tabUniqueId
        if (oldUniqueId != newUniqueId) return POSITION_NONE
        log("getItemPosition -> old=${oldFragment.tabUniqueId} new=$newUniqueId")
        return POSITION_UNCHANGED
    }

    /**
     * A cached fragment is returned directly; otherwise a new one is built, given any saved state,
     * and queued for adding.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (mFragments.size > position) {
            val f = mFragments[position]
            f?.realFragment()?.let {
                return it
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction()
        }
        val fragment = createFragment(position)
        if (mSavedState.size > position) {
            val savedState = mSavedState[position]
            if (savedState != null) {
                // Initial saved state must be set before the fragment is added.
                fragment.realFragment().setInitialSavedState(savedState)
            }
        }
        while (mFragments.size <= position) {
            mFragments.add(null)
        }
        // Menus stay hidden until setPrimaryItem makes this page primary.
        fragment.realFragment().setMenuVisibility(false)
        log("instantiateItem pos=$position fragment=$fragment")
        mFragments[position] = fragment
        mCurTransaction?.add(container.id, fragment.realFragment())
        // Non-primary pages are capped at STARTED; only setPrimaryItem lets one reach RESUMED.
        mCurTransaction?.setMaxLifecycle(fragment.realFragment(), Lifecycle.State.STARTED)
        return fragment
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A page's view is the view of the fragment returned for it.
        return (obj as? Fragment)?.view == view
    }

    /**
     * Rebuilds both caches from the Bundle written by saveState, discarding whatever they held.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        state ?: return
        state as Bundle
        state.classLoader = loader
        val states = state.getParcelableArray("states")
        mSavedState.clear()
        mFragments.clear()
        if (states != null) {
            for (savedState in states) {
                mSavedState.add(savedState as? Fragment.SavedState)
            }
        }
        val keys = state.keySet()
        for (key in keys) {
            // fragments are stored under "f<position>"
            if (key.startsWith("f")) {
                // Example: key "f3" gives position 3.
                val pos = key.substring(1).toInt()
                val f = fragmentManager.getFragment(state, key) as? IBaseChannelFragment
                if (f != null) {
                    while (mFragments.size <= pos) {
                        mFragments.add(null)
                    }
                    f.realFragment().setMenuVisibility(false)
                    log("restoreState index=$pos f=$f")
                    mFragments[pos] = f
                }
            }
        }
    }

    /**
     * Returns null when no saved states exist and no fragment is added.
     */
    override fun saveState(): Parcelable? {
        var state: Bundle? = null
        if (mSavedState.size > 0) {
            state = Bundle().apply {
                val fss = arrayOfNulls<Fragment.SavedState>(mSavedState.size)
                mSavedState.toArray(fss)
                putParcelableArray("states", fss)
            }
        }
        // Only fragments still added are stored, each under "f<position>" as restoreState expects,
        // and the Bundle is created on the first one if needed.
        for (i in 0 until mFragments.size) {
            val fragment = mFragments[i]?.realFragment()
            if (fragment?.isAdded == true) {
                (state ?: Bundle().also { state = it })
                .run {
                    val key = "f$i"
                    fragmentManager.putFragment(this, key, fragment)
                }
            }
        }
        return state
    }

    /**
     * Records the index createFragment uses and tells every cached fragment whether it is the
     * selected one.
     */
    fun setCurrentFragment(
        currentIndex: Int,
        fromScroll: Boolean
    ) {
        mCurrentIndex = currentIndex
        mFragments.forEachIndexed { index, fragment ->
            fragment?.setSelected(currentIndex == index, fromScroll)
        }
    }

    /**
     * Does nothing when the same page stays primary; otherwise the old primary has its menu hidden
     * and is capped back to STARTED, while the new one shows its menu and may reach RESUMED.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        obj as IBaseChannelFragment
        if (obj != mCurrentPrimaryItem) {
            mCurrentPrimaryItem?.run {
                realFragment().setMenuVisibility(false)
                if (mCurTransaction == null) {
                    mCurTransaction = fragmentManager.beginTransaction()
                }
                mCurTransaction?.setMaxLifecycle(realFragment(), Lifecycle.State.STARTED)
            }
            obj.realFragment().setMenuVisibility(true)
            if (mCurTransaction == null) {
                mCurTransaction = fragmentManager.beginTransaction()
            }
            mCurTransaction?.setMaxLifecycle(obj.realFragment(), Lifecycle.State.RESUMED)
            mCurrentPrimaryItem = obj
        }
    }

    /**
     * After the list is replaced, notifyDataSetChanged makes the ViewPager ask getItemPosition
     * about each existing page.
     */
    fun update(
        newList: List<TabInfo>
    ) {
        log("update oldList=${tabList.joinToString(",")} newList=${newList.joinToString(",")}")
        tabList.clear()
        tabList.addAll(newList)
        notifyDataSetChanged()
    }
}
