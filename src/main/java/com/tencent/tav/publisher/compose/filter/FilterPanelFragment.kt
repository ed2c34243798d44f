/*
 * Shows filter categories as tabs over a ViewPager2, with one FilterListFragment per category,
 * plus an intensity seekbar and a clear button. When the view model emits a category list, it is
 * diffed against `categoryList`. Only on a real change is the list replaced, the adapter refreshed
 * and the current filter's category tab selected. A second observer on `filterModel` turns the
 * seekbar and clear button on or off. User input flows back through `applyFilterIntensity` or by
 * nulling `filterModel`. `categoryList` is the single source read by the tab titles, the adapter's
 * page count and its item ids.
 */
package com.tencent.tav.publisher.compose.filter

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.viewmodel.ComposeStateViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.FilterViewModel
import com.tencent.tav.publisher.databinding.FragmentFilterPannelBinding
import com.tencent.tavcut.app.R
import com.tencent.tavcam.ui.common.utils.ResourceUtils

class FilterPanelFragment : Fragment(R.layout.fragment_filter_pannel) {

    companion object {
        private const val TAG = "FilterPanelFragment"
    }

    private lateinit var binding: FragmentFilterPannelBinding
    private val composeViewModel by activityViewModels<ComposeViewModel>()
    /**
     * Scoped to this fragment, but built over the `composeState` held by the activity-scoped
     * ComposeViewModel, so `filterModel` here is that activity-level state.
     */
    private val filterViewModel by viewModels<FilterViewModel> {
        ComposeStateViewModelFactory(composeViewModel.composeState)
    }
    /**
     * Replaced only inside updateFilterCategory, and always before the adapter is notified.
     */
    private val categoryList = mutableListOf<FilterCategoryData>()
    private val adapter by lazy { FilterFragmentAdapter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFilterPannelBinding.bind(view)
        initView()
        initObserver()
        Logger.i(TAG, "onViewCreated")
    }

    private fun initObserver() {
        // Each emission is copied into a fresh list, because updateFilterCategory keeps the list
        // it is given.
        filterViewModel.getAllFilterCategoryData().observe(viewLifecycleOwner) {
            updateFilterCategory(it.toMutableList())
            Logger.i(TAG, "get all filter category data:dataSize = ${it.size}")
        }
        filterViewModel.composeState.filterModel.observe(viewLifecycleOwner) {
            // A null filter means nothing is applied, so there is no intensity to adjust and
            // nothing to clear.
            if (it == null) {
                binding.seekbar.visibility = View.INVISIBLE
                binding.seekbar.isEnabled = false
                binding.filterClear.isEnabled = false
            } else {
                binding.seekbar.visibility = View.VISIBLE
                binding.seekbar.isEnabled = true
                binding.filterClear.isEnabled = true
                // Setting progress from code fires onProgressChanged with fromUser false, which
                // the seekbar listener ignores.
                binding.seekbar.progress = FilterIntensityUtil.translateIntensityToProgress(it.lut?.intensity)
            }
        }
    }

    private fun initView() {
        binding.filterVp.adapter = adapter
        // The title lambda reads `categoryList` by position whenever tabs are rebuilt, so the list
        // must already hold the new data.
        TabLayoutMediator(binding.stickerTabLayout, binding.filterVp) { tab, position ->
            tab.text = categoryList[position].name
        }.attach()
        binding.filterVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The wider start margin is put back on the first tab each time page 0 is
                // selected.
                if (position == 0) {
                    updateFirstTabMargin()
                }
                Logger.i(TAG, "select page position:$position")
            }
        })
        // Stays disabled until the filterModel observer sees a non-null filter.
        binding.seekbar.isEnabled = false
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Without this guard, the progress set in the observer would be written back into
                // the view model as a new intensity.
                if (fromUser) {
                    filterViewModel.applyFilterIntensity(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.filterClear.isEnabled = false
        binding.filterClear.setOnClickListener {
            // The filterModel observer reacts to this null by hiding the seekbar and disabling
            // this button.
            filterViewModel.composeState.filterModel.value = null
            Logger.i(TAG, "filterClear btn click")
        }
    }

    private fun setDefaultSelectedTab() {
        // If there is no filter or its lut has no category id, the current page is left unchanged.
        val categoryId = filterViewModel.composeState.filterModel.value?.lut?.categoryId ?: return
        var curCategoryIndex = -1
        for ((index, category) in categoryList.withIndex()) {
            if (category.id == categoryId) {
                curCategoryIndex = index
                break
            }
        }
        binding.filterVp.currentItem = curCategoryIndex
    }

    private fun updateFilterCategory(newCategoryList: MutableList<FilterCategoryData>) {
        // A pure reordering reports only onMoved, so it leaves `categoryList` and the tabs
        // unchanged.
        var needUpdate = false
        DiffUtil.calculateDiff(FilterCategoryDiffCallback(categoryList, newCategoryList)).dispatchUpdatesTo(
            object : ListUpdateCallback {
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    needUpdate = true
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                }

                override fun onInserted(position: Int, count: Int) {
                    needUpdate = true
                }

                override fun onRemoved(position: Int, count: Int) {
                    needUpdate = true
                }
            }
        )
        if (needUpdate) {
            categoryList.clear()
            categoryList.addAll(newCategoryList)
            // The list is replaced wholesale: every tab title is rebuilt, and a page keeps its
            // fragment only while its category stays in the list.
            adapter.notifyDataSetChanged()
            // This runs after notifyDataSetChanged, so the index is looked up in the new list and
            // page count.
            setDefaultSelectedTab()
        }
    }

    private fun updateFirstTabMargin() {
        binding.stickerTabLayout.getTabAt(0)?.let { tab ->
            val layoutParams = tab.view.layoutParams
            // The margin is set only for LinearLayout params. Reassigning them below makes the tab
            // view lay out again.
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.d15)
            }
            tab.view.layoutParams = layoutParams
        }
    }

    inner class FilterFragmentAdapter(frag: Fragment) : FragmentStateAdapter(frag) {
        override fun createFragment(position: Int): Fragment {
            // Each page gets its category id and the theme category id the view model maps it to.
            return FilterListFragment(categoryList[position].id, filterViewModel.getThemeCategoryId(categoryList[position].id))
        }

        override fun getItemCount(): Int {
            return categoryList.size
        }

        override fun getItemId(position: Int): Long {
            // Item ids come from the category id's hash, and containsItem uses the same formula.
            // For example, a category whose id hash is 42 keeps its page fragment across refreshes
            // while any listed category still hashes to 42.
            return categoryList[position].id.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return categoryList.any { it.id.hashCode().toLong() == itemId }
        }
    }
}
