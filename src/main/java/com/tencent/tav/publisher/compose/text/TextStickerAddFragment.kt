/*
 * Shows a grid of text sticker templates for one category, with a local "no sticker" entry first,
 * and keeps the grid's selection in step with the compose state. On view creation it reads the
 * category id and the active sticker id, sets up the grid and adapter, then observes three
 * sources: the category's template list, the active sticker id and the sticker state. Picking an
 * item passes it to the text sticker view model unless it resolves to the PAG file the tracked
 * sticker already uses. initData must run before initObserver, because the list query reads
 * categoryId.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.TextStickerViewModel
import com.tencent.tav.publisher.databinding.FragmentStickerListBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.LoadingListAdapter
import com.tencent.videocut.base.edit.textsticker.DownloadTextTemplateHandler
import com.tencent.videocut.base.edit.utils.TextStickerPAGParser
import com.tencent.videocut.factory.DefaultLoadingListItemHolderFactory
import com.tencent.videocut.listener.OnItemSelectListener
import com.tencent.videocut.model.LoadingItemData
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.LoadingItemType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.recylcerview.RegularSizeGridItemDecoration

class TextStickerAddFragment : Fragment(R.layout.fragment_sticker_list) {
    private lateinit var binding: FragmentStickerListBinding
    private val composeViewModel: ComposeViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built from the activity-scoped session and compose state, so
     * both are shared with the activity's other screens.
     */
    private val textStickerViewModel: TextStickerViewModel by viewModels {
        ComposeFragmentViewModelFactory(composeViewModel.tavSession, composeViewModel.composeState)
    }

    /**
     * Empty when the arguments carry no category id.
     */
    private var categoryId: String = ""
    /**
     * Id of the text sticker the grid currently tracks; empty means none.
     */
    private var stickerId: String = ""
    /**
     * Material id last picked in this grid, used to tell its own sticker updates from outside
     * ones.
     */
    private var materialId: String = ""

    private val adapter by lazy { LoadingListAdapter(DefaultLoadingListItemHolderFactory) }

    companion object {
        const val KEY_CATE_ID = "categoryId"
        private const val DEFAULT_STICKER_MATERIAL_ID = "default_material"
        private const val SPAN_COUNT = 4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentStickerListBinding.bind(view)

        initData()
        initView()
        initObserver()
    }

    private fun initData() {
        categoryId = arguments?.getString(KEY_CATE_ID) ?: ""
        stickerId = composeViewModel.composeState.activeId.value ?: ""
    }

    private fun initObserver() {
        textStickerViewModel.getTextTemplateListByCategoryLiveData(categoryId).observe(viewLifecycleOwner) {
            val dataList = arrayListOf<LoadingItemInfo>()
            // Local "no sticker" entry shown before the category's templates
            val loadingItemData = LoadingItemData(
                    id = DEFAULT_STICKER_MATERIAL_ID,
                    filePath = TextStickerFragment.DEFAULT_TEXT_PAG_PATH,
                    defaultCoverId = R.drawable.icon_edit_panel_nothing_normal,
                    type = LoadingItemType.LOCAL
            )
            // The local entry always sits at position 0, ahead of the category's templates.
            dataList.add(LoadingItemInfo(loadingItemData, 1))
            dataList.addAll(it)
            adapter.setData(dataList)

            // setData replaces every item, so the tracked sticker's material is selected again
            // after each list refresh.
            composeViewModel.composeState.mediaModel.stickers[stickerId]?.let { stickerModel ->
                adapter.setDefaultSelectedItemId(stickerModel.materialId)
            }
        }

        composeViewModel.composeState.activeId.observe(viewLifecycleOwner) {
            // A null or empty active id clears both the tracked sticker and the grid selection.
            if (it.isNullOrEmpty()) {
                stickerId = ""
                adapter.unSelectAll()
            } else {
                // Only text stickers are tracked; an active sticker of another type leaves
                // stickerId and the selection as they were.
                composeViewModel.composeState.mediaModel.stickers[it]?.takeIf { stickerModel ->
                    stickerModel.type == StickerModel.Type.TEXT
                }?.let { stickerModel ->
                    stickerId = it
                    adapter.setDefaultSelectedItemId(stickerModel.materialId)
                }
            }
        }

        composeViewModel.composeState.stickerState.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Skips non-text stickers and any sticker whose material equals the one last picked
            // here, so the echo of the user's own pick does not clear and reset the selection.
            it.stickerModel?.takeIf { stickerModel ->
                stickerModel.type == StickerModel.Type.TEXT && stickerModel.materialId != materialId
            }?.also { stickerModel ->
                adapter.unSelectAll()
                adapter.setDefaultSelectedItemId(stickerModel.materialId)
            }
        }
    }

    private fun initView() {
        binding.stickerRv.adapter = adapter
        binding.stickerRv.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT, LinearLayoutManager.VERTICAL, false)
        // The same spacing is used horizontally and vertically.
        val spacingHorizontal = resources.getDimensionPixelOffset(R.dimen.d09)
        val spacingVertical = resources.getDimensionPixelOffset(R.dimen.d09)
        binding.stickerRv.addItemDecoration(RegularSizeGridItemDecoration(spacingHorizontal, spacingVertical, true, SPAN_COUNT))

        adapter.setDownloadMaterialHandler(DownloadTextTemplateHandler(viewLifecycleOwner))
        adapter.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelected(info: LoadingItemInfo, position: Int) {
                // With no tracked sticker this is null, so the comparison below fails for a
                // non-null path and the pick goes ahead.
                val targetFilePath = composeViewModel.composeState.mediaModel.stickers[stickerId]?.filePath
                val selectFilePath = TextStickerPAGParser.getTextTemplatePAGFilePath(info.data.filePath)
                // Same PAG file as the tracked sticker: the template is already applied, so
                // neither materialId nor the view model is touched.
                if (targetFilePath == selectFilePath) {
                    return
                }
                materialId = info.data.id
                textStickerViewModel.handlerStickerModel(info)
            }

            override fun onItemUnSelected(info: LoadingItemInfo, position: Int) {
            }
        })

        adapter.ignoreDownloadStatus(true)
    }
}
