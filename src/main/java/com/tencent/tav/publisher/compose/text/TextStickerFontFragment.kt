/*
 * Shows text-sticker fonts in a three-column grid, with a built-in default entry first, and keeps
 * the highlighted entry matched to the sticker being edited. Each font list from the view model
 * gets the default entry put in front of it and is handed to the adapter. Each sticker state
 * change moves the highlight and scrolls the grid to it. A tap stores the chosen id in
 * selectFontId before passing the item to the view model, so the sticker update that follows is
 * recognised and skipped.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.TextStickerFontViewModel
import com.tencent.tav.publisher.databinding.FragmentStickerListBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.LoadingListAdapter
import com.tencent.videocut.base.edit.common.EditLoadingListItemHolderFactory
import com.tencent.videocut.base.edit.textsticker.DownloadTextStickerFontHandler
import com.tencent.videocut.listener.OnItemSelectListener
import com.tencent.videocut.model.LoadingItemData
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.LoadingItemStatus
import com.tencent.videocut.recylcerview.RegularSizeGridItemDecoration

class TextStickerFontFragment : Fragment(R.layout.fragment_sticker_list) {
    private lateinit var binding: FragmentStickerListBinding

    private val composeViewModel: ComposeViewModel by activityViewModels()
    /**
     * The factory reads tavSession and composeState from the activity-scoped ComposeViewModel, so
     * this fragment's view model works on the same session and state as the activity.
     */
    private val textStickerFontViewModel: TextStickerFontViewModel by viewModels {
        ComposeFragmentViewModelFactory(
            composeViewModel.tavSession,
            composeViewModel.composeState
        )
    }

    private val loadingListAdapter by lazy { LoadingListAdapter(EditLoadingListItemHolderFactory) }

    /**
     * Holds the font id last chosen by a tap or last applied from sticker state, and is empty when
     * nothing is selected.
     */
    private var selectFontId = ""

    /**
     * Built again for each list update. Its id is the DEFAULT_FONT_ID string rather than a font
     * family, so sticker state selects it only when a sticker's fontFamily equals that string.
     */
    private fun createDefaultFontInfo(): LoadingItemInfo {
        val data = LoadingItemData()
        data.id = DEFAULT_FONT_ID
        data.defaultCoverId = R.drawable.icon_text_font_default
        return LoadingItemInfo(
            data,
            4096,
            LoadingItemStatus.SUCCEED
        )
    }

    private fun initObserver() {
        textStickerFontViewModel.fontListLiveData.observe(viewLifecycleOwner) {
            // For example, a list of 5 fonts becomes 6 items with the default at position 0, and
            // an empty list still shows the default.
            val fullList = mutableListOf<LoadingItemInfo>().apply {
                add(createDefaultFontInfo())
                addAll(it)
            }
            loadingListAdapter.setData(fullList)
        }
        textStickerFontViewModel.composeState.stickerState.observe(viewLifecycleOwner) {
            // When no sticker is selected or the sticker was deleted, both the stored id and the
            // highlight are cleared.
            if (it == null || it.isDelete) {
                selectFontId = ""
                loadingListAdapter.unSelectAll()
                return@observe
            }
            // Only the first text item's font decides the selection.
            val fontFamily = it.stickerModel.textItems.firstOrNull()?.fontFamily
            // The id stored on tap or on the last applied update matches the sticker's font, so
            // that update is skipped and neither resets the selection nor scrolls.
            if (selectFontId == fontFamily) {
                return@observe
            }
            // Null is stored as empty. The highlight is cleared before reselecting so that only
            // one item is marked, and a sticker without a font family ends with nothing
            // highlighted.
            selectFontId = fontFamily.orEmpty()
            loadingListAdapter.unSelectAll()
            if (fontFamily.isNullOrEmpty()) {
                return@observe
            }
            loadingListAdapter.setDefaultSelectedItemId(fontFamily)
            // The scroll target is the position the adapter resolves from the id set just above.
            binding.stickerRv.scrollToPosition(loadingListAdapter.getSelectedItemPosition())
        }
    }

    private fun initView() {
        val recyclerView = binding.stickerRv
        recyclerView.adapter = loadingListAdapter
        // SPAN_COUNT goes to both the layout manager and the decoration so the spacing matches the
        // columns.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, SPAN_COUNT)
        recyclerView.addItemDecoration(
            RegularSizeGridItemDecoration(
                recyclerView.resources.getDimensionPixelOffset(R.dimen.d09),
                recyclerView.resources.getDimensionPixelOffset(R.dimen.d09),
                true,
                SPAN_COUNT
            )
        )
        loadingListAdapter.setDownloadMaterialHandler(DownloadTextStickerFontHandler(viewLifecycleOwner))
        loadingListAdapter.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(info: LoadingItemInfo, position: Int) {
                // The id is set before handleItemSelected so that the resulting stickerState
                // change equals it and is skipped.
                selectFontId = info.data.id
                textStickerFontViewModel.handleItemSelected(info)
            }

            override fun onItemUnSelected(info: LoadingItemInfo, position: Int) {
                // ignore
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be assigned before initView and initObserver, since both read it.
        binding = FragmentStickerListBinding.bind(view)
        initView()
        initObserver()
    }

    companion object {
        private const val SPAN_COUNT = 3
        private const val DEFAULT_FONT_ID = "default_font_id"
    }
}
