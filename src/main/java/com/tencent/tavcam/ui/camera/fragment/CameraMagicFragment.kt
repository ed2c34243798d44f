/*
 * Shows magic-effect categories as tabs over a pager, with one list page per category, a leading
 * "mine" tab and a clear button. onCreateView must run initView before initObserver, because the
 * category observer calls refreshData, which uses the adapter and tab layout that initView
 * creates. Categories come from MaterialDataManager, are posted into MagicViewModel's LiveData,
 * and are observed back on the view lifecycle. Each update rebuilds the parallel lists
 * categoryList, fragments and itemIds, which the pager adapter reads by the same index.
 */
package com.tencent.tavcam.ui.camera.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.base.common.utils.DisplayUtils
import com.tencent.tavcam.ui.common.view.tablayout.HorizontalTabLayout
import com.tencent.tavcam.uibusiness.camera.data.BeautyConstants
import com.tencent.tavcam.uibusiness.camera.data.CategoryMetaData
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager
import com.tencent.tavcam.uibusiness.camera.vm.MagicListViewModel
import com.tencent.tavcam.uibusiness.camera.vm.MagicViewModel
import com.tencent.tavcam.uibusiness.common.utils.DensityUtils

class CameraMagicFragment(
    val factory: ILifecycleFactory
) : BaseFragment(){

    private lateinit var containerView: View
    private lateinit var tabLayoutMagic: HorizontalTabLayout
    private lateinit var magicViewPager: ViewPager
    private lateinit var adapter: MagicPagerAdapter
    private lateinit var magicListViewModel: MagicListViewModel

    private val fragments = ArrayList<MagicListFragment>()
    /**
     * Pager item ids are index-aligned with fragments. nextItemId only grows and is never reset,
     * so each rebuild hands out new ids, for example 0..3 for a first load of four tabs and 4..7
     * for the next. FragmentPagerAdapter tags pages by id, so new ids keep it from reattaching
     * pages from an earlier load.
     */
    private val itemIds = ArrayList<Long>()
    private var nextItemId = 0L
    private val categoryList = ArrayList<CategoryMetaData>()

    companion object {
        private const val NORMAL_SCREEN_ROOT_VIEW_HEIGHT = 264
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        initView(inflater, container)
        initObserver()
        return containerView
    }

    private fun clearMagic() {
        // postValue delivers the null selection later on the main thread, so observers do not see
        // it within this call.
        magicListViewModel.selectedMagicData.postValue(null)
    }

    private fun getHotMetaData(): CategoryMetaData? {
        // TextUtils.equals also handles null ids, and a null result leaves the pager on its
        // current page.
        for (categoryMetaData in categoryList) {
            if (TextUtils.equals(
                    categoryMetaData.id,
                    BeautyConstants.SUB_CATEGORY_ID_CAMERA_VIDEO_HOT
                )
            ) {
                return categoryMetaData
            }
        }
        return null
    }

    private fun initFragment(categoryList: List<CategoryMetaData>) {
        Logger.d(
            "CameraMagicFragment",
            "initFragment category size: " + categoryList.size
        )
        fragments.clear()
        itemIds.clear()
        val categoryCount = categoryList.size
        for (i in 0 until categoryCount) {
            val magicFragment = MagicListFragment()
            val arguments = Bundle()
            // Each page gets its category through the "category" argument, which putParcelable
            // requires to be Parcelable.
            arguments.putParcelable("category", categoryList[i])
            magicFragment.arguments = arguments
            fragments.add(magicFragment)
            itemIds.add(nextItemId++)
        }
    }

    private fun initObserver() {
        magicListViewModel = factory.getViewModel(MagicListViewModel::class.java)

        val viewModel = factory.getViewModel(MagicViewModel::class.java)
        // Null lists are ignored and the current tabs stay in place; updates stop once the view
        // lifecycle is destroyed.
        viewModel.getMagicCategoryLiveData().observe(getViewLifecycleOwner()) { categoryMetaDataList ->
            if (categoryMetaDataList != null)
                refreshData(categoryMetaDataList)
        }

        // The loaded list is not applied directly. It is posted into the LiveData, so it reaches
        // refreshData only through the observer registered above.
        MaterialDataManager.getMagicDataFactory().getCategoryMetaDataList(
            getViewLifecycleOwner()
        ) { categoryMetaDataList -> viewModel.getMagicCategoryLiveData().postValue(categoryMetaDataList) }
    }

    private fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        val inflate = inflater.inflate(
            R.layout.tavcam_camera_magic_fragment_new,
            container, false
        )
        containerView = inflate
        val context = containerView.context
        magicViewPager = containerView.findViewById(R.id.mVPMagic)
        tabLayoutMagic = containerView.findViewById(R.id.mTabLayoutMagic)
        val rootView = containerView.findViewById<View>(R.id.mRootView)
        val layoutParams = rootView.layoutParams
        // Example: a 1080x1920 window gives exactly 0.5625 and gets the fixed 264dp height, while
        // 1080x2340 gives about 0.46 and keeps the layout's own height.
        val ratio =
            DisplayUtils.getScreenWidth(context) * 1.0f / DisplayUtils.getWindowScreenHeight(context)
        // screens at least as wide as 9:16 get a fixed root height
        if (ratio >= 0.5625f) {
            layoutParams.height = DensityUtils.dp2px(context, NORMAL_SCREEN_ROOT_VIEW_HEIGHT.toFloat())
            rootView.layoutParams = layoutParams
        }

        val mIvClearMagic = containerView.findViewById<ImageView>(R.id.mIvClearMagic)
        mIvClearMagic.setOnClickListener(View.OnClickListener { v -> clearMagic() })

        val childFragmentManager = childFragmentManager
        adapter = MagicPagerAdapter(childFragmentManager)
        magicViewPager.adapter = adapter
        tabLayoutMagic.setViewPager(magicViewPager)
    }

    private fun refreshData(categoryConfigList: List<CategoryMetaData>) {
        categoryList.clear()

        val categoryMetaData = CategoryMetaData()
        categoryMetaData.id = BeautyConstants.SUB_CATEGORY_ID_CAMERA_VIDEO_MINE
        categoryMetaData.name = resources.getString(R.string.tavcam_camera_category_mine)
        // The "mine" category goes in at index 0, ahead of the loaded ones, so three loaded
        // categories give four tabs and four pages.
        categoryList.add(0, categoryMetaData)

        categoryList.addAll(categoryConfigList)
        initFragment(categoryList)
        // getItemPosition returns POSITION_NONE for pages from the previous load, so the pager
        // drops them on this notify.
        adapter.notifyDataSetChanged()

        tabLayoutMagic.notifyDataSetChanged()
        // Selecting the hot tab is posted so it runs after the tab layout handles its update; if
        // there is no hot category, the current item is left unchanged.
        tabLayoutMagic.post(Runnable {
            val hotMetaData = getHotMetaData()
            if (hotMetaData != null) {
                magicViewPager.setCurrentItem(categoryList.indexOf(hotMetaData), false)
            }
        })
    }

    inner class MagicPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemId(position: Int): Long {
            return itemIds[position]
        }

        override fun getItemPosition(obj: Any): Int {
            val index = fragments.indexOf(obj)
            return if (index >= 0) index else PagerAdapter.POSITION_NONE
        }

        /**
         * Titles come from categoryList, which lines up with fragments because refreshData builds
         * both from the same list.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return categoryList[position].name
        }
    }
}
