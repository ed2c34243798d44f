/*
 * Shows one sticker category as a four-column grid whose first cell is a local "clear" item. It
 * lets the user apply or clear stickers and downloads materials on demand. onViewCreated binds the
 * view, sets up the adapter in initView, then starts the observers in initObserver. Each list
 * emission rebuilds the adapter data with the clear item in front. Each activeId change highlights
 * the item matching the active sticker's materialId, or the clear item when all image stickers
 * were deleted. Downloads run from the adapter's handler into tryDownloadMaterial, which maps
 * every download status onto the adapter's ILoadListener.
 */
package com.tencent.tav.publisher.compose.sticker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.router.core.Router
import com.tencent.tav.publisher.compose.ResType
import com.tencent.tav.publisher.compose.reportResDownloadState
import com.tencent.tav.publisher.compose.viewmodel.ComposeFragmentViewModelFactory
import com.tencent.tav.publisher.compose.viewmodel.ComposeViewModel
import com.tencent.tav.publisher.compose.viewmodel.StickerListViewModel
import com.tencent.tav.publisher.databinding.FragmentStickerListBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.adapter.LoadingListAdapter
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.factory.DefaultLoadingListItemHolderFactory
import com.tencent.videocut.factory.IDownloadHandler
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.listener.ILoadListener
import com.tencent.videocut.listener.OnItemSelectListener
import com.tencent.videocut.model.LoadingItemData
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.LoadingItemStatus
import com.tencent.videocut.model.LoadingItemType
import com.tencent.videocut.recylcerview.RegularSizeGridItemDecoration

/**
 * categoryId is the key passed to getStickerListLiveData, so it decides which list this fragment
 * shows.
 */
class StickerListFragment(private val categoryId: String = "") : Fragment(R.layout.fragment_sticker_list) {

    companion object {
        private const val TAG = "StickerListFragment"
        private const val SPAN_COUNT = 4

        /**
         * Id of the synthetic clear item; the same constant builds that item and later selects it
         * for highlighting.
         */
        private const val DEFAULT_STICKER_MATERIAL_ID = "default_sticker_material_id"
    }

    private lateinit var binding: FragmentStickerListBinding

    private val composeViewModel by activityViewModels<ComposeViewModel>()

    /**
     * The factory runs on first access, reading the activity-scoped ComposeViewModel's session and
     * state, so this must not be touched before the fragment is attached.
     */
    private val stickerListViewModel by viewModels<StickerListViewModel> {
        ComposeFragmentViewModelFactory(
            composeViewModel.tavSession,
            composeViewModel.composeState
        )
    }

    // 贴纸列表的不同类型的item适配器
    private val adapter by lazy {
        LoadingListAdapter(DefaultLoadingListItemHolderFactory)
    }

    // 把下载任务抽象出去
    private val downloadHandler by lazy {
        // The adapter calls this when an item needs its material; the position argument is ignored
        // and only the item and listener are forwarded.
        object: IDownloadHandler {
            override fun downloadMaterial(info: LoadingItemInfo, position: Int, loadListener: ILoadListener) {
                tryDownloadMaterial(info, loadListener)
            }
        }
    }

    private fun initObserver() {
        stickerListViewModel.getStickerListLiveData(categoryId).observe(viewLifecycleOwner) {
            // A new clear item is built on every emission and marked LOCAL and SUCCEED, so it is
            // shown as already loaded.
            val defaultSticker = LoadingItemInfo(
                data = LoadingItemData(
                    id = DEFAULT_STICKER_MATERIAL_ID,
                    defaultCoverId = R.drawable.compose_panel_clear_icon,
                    type = LoadingItemType.LOCAL
                ),
                loadingStatus = LoadingItemStatus.SUCCEED
            )
            // Copies the emitted list before inserting, so the LiveData's own list is not changed;
            // for three stickers emitted the adapter gets four items, with the stickers at
            // positions 1 to 3.
            adapter.setData(it.toMutableList().apply {
                add(0, defaultSticker)
            })
            (stickerListViewModel.composeState.stickerState.value)?.let { stickerState->
                if (stickerState.isDeleteAllImageSticker) {
                    // 如果删除了所有贴纸，就高亮清空按钮
                    adapter.setDefaultSelectedItemId(DEFAULT_STICKER_MATERIAL_ID)
                }
            }
        }
        // Registered after the list observer; each active sticker change goes through
        // selectItemByActiveSticker.
        stickerListViewModel.composeState.activeId.observe(viewLifecycleOwner) {
            selectItemByActiveSticker(it)
        }
    }

    private fun initView() {
        binding.stickerRv.apply {
            itemAnimator = null
            adapter = this@StickerListFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT, RecyclerView.VERTICAL, false)
            // The same pixel offset is used for both spacing arguments of the decoration.
            val spaceSize = resources.getDimensionPixelOffset(R.dimen.d09)
            addItemDecoration(
                RegularSizeGridItemDecoration(
                    spaceSize,
                    spaceSize,
                    true,
                    SPAN_COUNT
                )
            )
        }

        adapter.run {
            setDownloadMaterialHandler(downloadHandler)
            setOnItemSelectListener(object : OnItemSelectListener {
                override fun onItemSelected(info: LoadingItemInfo, position: Int) {
                    // Position 0 is the clear item because initObserver always inserts it at index
                    // 0, so every other position is a real sticker.
                    if (position == 0) {
                        // 点击了清空贴纸
                        stickerListViewModel.deleteAllSticker()
                    } else {
                        stickerListViewModel.onItemSelected(info)
                    }
                }

                // Deselecting an item has no effect on the compose state.
                override fun onItemUnSelected(info: LoadingItemInfo, position: Int) {
                }

            })
        }
    }

    /**
     * A null or empty id means no sticker is active; the clear item is highlighted only if the
     * sticker state says all image stickers were deleted, otherwise nothing stays selected.
     */
    private fun selectItemByActiveSticker(activeStickerId: String?) {
        // 传入的是stickerId，取出对应的materialId高亮
        if (activeStickerId.isNullOrEmpty()) {
            // 如果删除了所有贴纸，就高亮清空按钮
            if (stickerListViewModel.composeState.stickerState.value?.isDeleteAllImageSticker == true) {
                adapter.setDefaultSelectedItemId(DEFAULT_STICKER_MATERIAL_ID)
            } else {
                adapter.unSelectAll()
            }
            return
        } else {
            // 如果新增了或者变更了单个贴纸，就高亮对应的材料
            // 根据stickerId去composeState中根据id获取模型
            val stickerModel = (stickerListViewModel.composeState.mediaModel.stickers[activeStickerId])
            stickerModel?.let {
                adapter.setDefaultSelectedItemId(it.materialId)
            }
        }

    }

    /**
     * itemInfo.data.customMaterialData must be a MaterialEntity, since it is cast directly before
     * the download starts.
     */
    internal fun tryDownloadMaterial(itemInfo: LoadingItemInfo, adapterListener: ILoadListener) {
        Logger.i(TAG, "download sticker resource:$itemInfo")

        // The returned LiveData is observed with viewLifecycleOwner, so status updates stop
        // reaching the adapter once the view is destroyed.
        Router.getService(MaterialDownloadService::class.java)
            .download(itemInfo.data.customMaterialData as MaterialEntity)
            .observe(viewLifecycleOwner) { downloadInfo ->
                handleDownloadStatus(downloadInfo, itemInfo, adapterListener)
            }
    }

    private fun handleDownloadStatus(
        downloadInfo: DownloadInfo<MaterialEntity>,
        itemInfo: LoadingItemInfo,
        adapterListener: ILoadListener
    ) {
        when (downloadInfo.status) {
            DownloadStatus.NOT_STARTED, DownloadStatus.PENDING, DownloadStatus.STARTED -> {
                // 这里等待回调就行
                adapterListener.onLoadStarted(itemInfo)
            }
            DownloadStatus.DOWNLOADING -> {
                adapterListener.onProgressUpdate(itemInfo, downloadInfo.progress)
            }
            // filePath is set before onLoadSucceed so the listener already sees the saved file
            // path.
            DownloadStatus.COMPLETE -> {
                itemInfo.data.filePath = downloadInfo.savePath
                adapterListener.onLoadSucceed(itemInfo)
                Logger.i(TAG, "download sticker success:$itemInfo")
                reportResDownloadState(id = itemInfo.data.id , ResType.Sticker, true)
            }
            DownloadStatus.FAILED -> {
                // When the download reports no error object, the default tip string and code -1
                // are passed instead.
                adapterListener.onLoadFail(
                    itemInfo,
                    downloadInfo.error?.errorMsg ?: getString(R.string.default_download_error_tip),
                    downloadInfo.error?.errorCode ?: -1
                )
                Logger.e(TAG, "download sticker failed:$itemInfo")
                reportResDownloadState(id = itemInfo.data.id, ResType.Sticker, false)
            }
            else -> {}
        }
    }

    /**
     * Order matters: binding must exist before initView, and initView installs the adapter and its
     * handlers before initObserver delivers data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStickerListBinding.bind(view)
        initView()
        initObserver()
    }
}
