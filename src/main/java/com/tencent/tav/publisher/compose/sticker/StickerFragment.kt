/*
 * Shows sticker categories as tabs over a ViewPager2, with one StickerListFragment page per
 * category. onViewCreated binds the view, wires the pager adapter and tab mediator, then observes
 * the category LiveData, whose status 0 and 3 lists feed updateStickerCategory. tabCategoryList is
 * the state shared by the adapter and the tab titles. It is replaced wholesale only when a
 * DiffUtil pass reports a change, and the adapter is then notified. The close button posts an
 * action to the activity-scoped ComposeViewModel.
 */
package com.tencent.tav.publisher.compose.sticker

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.menu.CloseBottomDetailAction
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.StickerViewModel
import com.tencent.tav.publisher.databinding.FragmentStickerForPublisherBinding
import com.tencent.tavcam.ui.common.utils.ResourceUtils
import com.tencent.tavcut.app.R
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.repository.Resource

class StickerFragment : Fragment(R.layout.fragment_sticker_for_publisher) {

    companion object {
        private const val TAG = "StickerFragment"
    }


    private lateinit var binding: FragmentStickerForPublisherBinding

    private val composeViewModel by activityViewModels<ComposeViewModel>()

    /**
     * Fragment-scoped, but its factory takes the activity-scoped model's session and state; the
     * factory runs lazily on first access, in initObserver.
     */
    private val stickerViewModel by viewModels<StickerViewModel>( factoryProducer = {
        ComposeFragmentViewModelFactory(
            composeViewModel.tavSession,
            composeViewModel.composeState
        )
    })


    /**
     * Read directly by the adapter and the tab titles; only updateStickerCategory mutates it.
     */
    private val tabCategoryList = mutableListOf<CategoryEntity>()

    inner class StickerFragmentAdapter(frag: Fragment) : FragmentStateAdapter(frag) {
        override fun getItemCount(): Int {
            return tabCategoryList.size
        }

        override fun createFragment(position: Int): Fragment {
            return StickerListFragment(tabCategoryList[position].id)
        }

        // Pages are keyed by the hash of the category id rather than by position, and containsItem
        // must derive keys the same way so FragmentStateAdapter can match saved fragments to the
        // current list.
        override fun getItemId(position: Int): Long {
            return tabCategoryList[position].id.hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return tabCategoryList.any { it.id.hashCode().toLong() == itemId }
        }
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never touch a
        // stale binding.
        stickerViewModel.getCategoryLiveData().observe(viewLifecycleOwner) {
            // Other statuses, and null data, leave the current tabs as they are.
            when (it.status) {
                0 -> {
                    it.data?.let {listData ->
                        updateStickerCategory(listData)
                    }
                }
                3 -> {
                    it.data?.let {listData ->
                        updateStickerCategory(listData)
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initView() {
        binding.ivStickerClose.setOnClickListener {
            // The fragment does not remove itself; whoever observes the action does.
            composeViewModel.action.value = CloseBottomDetailAction(StickerFragment::class.java)
            Logger.i(TAG,"ivStickerClose click")
        }

        // The adapter must be set before TabLayoutMediator.attach(), which throws if the pager has
        // no adapter.
        binding.stickerVp.adapter = StickerFragmentAdapter(this)

        // The mediator rebuilds tabs whenever the adapter is notified, so titles follow
        // tabCategoryList.
        TabLayoutMediator(binding.stickerTabLayout, binding.stickerVp) {tab, position ->
            tab.text = tabCategoryList[position].name
        }.attach()


        binding.stickerVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only selecting page 0 reapplies the first tab's start margin.
                if (position == 0) {
                    updateFirstTabMargin()
                }
                Logger.i(TAG, "select page position:$position")
            }
        })
    }

    private fun updateFirstTabMargin() {
        val firstTab: TabLayout.Tab? = binding.stickerTabLayout.getTabAt(0)
        firstTab?.let {
            // Params that are not LinearLayout.LayoutParams are reassigned unchanged; reassigning
            // them requests a relayout so a new margin takes effect.
            var layoutParams = it.view.layoutParams
            layoutParams = if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.setMarginStart(ResourceUtils.getDimensionPixelSize(R.dimen.d15))
                layoutParams
            } else {
                layoutParams
            }
            it.view.layoutParams = layoutParams
        }
    }


    private fun updateStickerCategory(newData: List<CategoryEntity>) {
        var needUpdate = false
        // With detectMoves false, a reorder such as [a, b] to [b, a] arrives as a removal plus an
        // insertion, so it still sets needUpdate and the empty onMoved is not reached.
        val diffResult = DiffUtil.calculateDiff(CategoryDiff(tabCategoryList, newData), false)
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                needUpdate = true
            }

            override fun onRemoved(position: Int, count: Int) {
                needUpdate = true
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {

            }

            // Fires when an id stays but its name differs, per CategoryDiff.areContentsTheSame.
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                needUpdate = true
            }
        })

        // Identical data, such as the same list arriving under both statuses, leaves the pages
        // untouched. Any difference replaces the whole list; a page keeps its fragment only while
        // its category stays in the list.
        if (needUpdate) {
            // The list is refilled in place because the adapter reads this same instance.
            tabCategoryList.clear()
            tabCategoryList.addAll(newData)
            binding.stickerVp.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first because initView and initObserver both use the binding.
        binding = FragmentStickerForPublisherBinding.bind(view)
        initView()
        // Observed after initView so the adapter exists when LiveData delivers its current value
        // on subscription.
        initObserver()
        Logger.i(TAG, "onViewCreated")
    }


}
