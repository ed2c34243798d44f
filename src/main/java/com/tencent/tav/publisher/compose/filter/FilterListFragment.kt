/*
 * Shows one filter category's themes as a horizontal list and keeps the highlight in step with the
 * filter applied in the shared compose state. Theme data from FilterViewModel is pushed into
 * FilterListAdapter, after which the applied filter's id is selected again and scrolled into view.
 * Changes to the applied filter either clear the highlight or sync its intensity. Taps that reach
 * the adapter's listener apply the chosen filter through the view model, which is built from the
 * activity-scoped ComposeViewModel's state so every page works on the same compose state.
 */
package com.tencent.tav.publisher.compose.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.viewmodel.ComposeStateViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.FilterViewModel
import com.tencent.tav.publisher.databinding.FragmentFilterListBinding
import com.tencent.tavcut.app.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * The defaults give the no-arg constructor that the fragment manager's restore needs. The panel's
 * pager (FilterPanelFragment) drops such a restored page, its category list still empty, and
 * builds the page again once its categories come.
 */
class FilterListFragment(
    private val categoryId: String = "",
    private val themeId: List<String> = emptyList()
) : Fragment(R.layout.fragment_filter_list) {

    companion object {
        private const val TAG = "FilterListFragment"
    }

    private lateinit var binding: FragmentFilterListBinding

    private val composeViewModel by activityViewModels<ComposeViewModel>()
    internal val filterViewModel by viewModels<FilterViewModel> {
        ComposeStateViewModelFactory(composeViewModel.composeState)
    }

    /**
     * Lazy because viewLifecycleOwner only exists once the view is created; the first access is in
     * initView, called from onViewCreated, and the adapter is then kept for the life of the
     * fragment.
     */
    private val adapter by lazy {
        FilterListAdapter(
            filterResourceDownload = FilterResourceDownload(viewLifecycleOwner)
        )
    }

    private fun initObserver() {
        filterViewModel.getThemeLiveData(categoryId, themeId).observe(viewLifecycleOwner) {
            adapter.setData(it)
            setDefaultSelectItem() // 第一次需要做选中处理，每次重新获取数据也需要做选中处理
            Logger.i(
                TAG,
                "get filter data：categoryId=$categoryId,themeId=$themeId,dataSize-${it.size}"
            )
        }

        filterViewModel.composeState.filterModel.observe(viewLifecycleOwner) {
            // No filter applied clears the selection; otherwise sync the applied filter's intensity
            if (it == null) {
                adapter.setSelectItem("")
            } else {
                // Both the intensity and the filter id are required, and if either is missing the
                // intensity update is skipped.
                val lutIntensity = it.lut?.intensity ?: return@observe
                val lutFilterId = it.lut?.filterId ?: return@observe
                filterViewModel.updateFilterIntensity(lutFilterId, FilterIntensityUtil.translateIntensityToProgress(lutIntensity))
            }
        }
    }

    private fun initView() {

        binding.filterRv.adapter = adapter
        binding.filterRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        adapter.setSelectedListener(object : OnFilterItemSelectListener {
            override fun onItemSelected(position: Int, resData: FilterResData) {
                // A filter without a local save path is not applied, only logged.
                if (resData.savePath.isEmpty()) {
                    Logger.e(TAG, "filter save path is empty")
                    return
                }

                // The coroutine runs in the fragment's lifecycleScope on the main thread, so it is
                // cancelled when the fragment is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    filterViewModel.applyFilter(resData = resData)
                }

                Logger.i(TAG, "apply filter(id=${resData.id}" +
                        ",categoryId=${resData.categoryId}" +
                        ",themeId=${resData.themeId})")
            }
        })
    }

    private fun setDefaultSelectItem() {
        // Nothing is selected when no filter is applied or the applied filter has no lut.
        val filterModel = filterViewModel.composeState.filterModel.value ?: return
        val filterId = filterModel.lut?.filterId ?: return
        val position = adapter.setSelectItem(filterId)
        binding.filterRv.scrollToPosition(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before initView and initObserver, which both read it, and the select
        // listener is registered before the observers are attached.
        binding = FragmentFilterListBinding.bind(view)
        initView()
        initObserver()
        Logger.i(TAG, "onViewCreated,categoryId=$categoryId,themeId=$themeId")
    }
}
