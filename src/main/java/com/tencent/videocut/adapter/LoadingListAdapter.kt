/*
 * Shows a list of local and remote items and downloads remote ones through the injected handler
 * before they can be selected. A click goes from onBindViewHolder to handleItemClick and then
 * selectItem, which either starts a download or marks the row selected and tells the listener.
 * Download callbacks change the item's status and progress in place and refresh rows, and a
 * finished download selects its row if it is still the focused one. selectedPosition and
 * focusPosition are plain indexes into itemDataList. setDownloadMaterialHandler must be called
 * before remote items are clicked, and setData before setDefaultSelectedItemId.
 */
package com.tencent.videocut.adapter

import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.videocut.factory.IDownloadHandler
import com.tencent.videocut.factory.ILoadingListItemHolderFactory
import com.tencent.videocut.listener.ILoadListener
import com.tencent.videocut.listener.OnItemSelectListener
import com.tencent.videocut.model.LoadingItemInfo
import com.tencent.videocut.model.LoadingItemStatus
import com.tencent.videocut.model.LoadingItemType
import com.tencent.videocut.utils.LoadingItemDiffCallback

class LoadingListAdapter(private val itemHolderFactory: ILoadingListItemHolderFactory) :
    RecyclerView.Adapter<BaseLoadingListViewHolder>() {

    /**
     * Told when a row becomes selected or is unselected through unSelectAll.
     */
    private var mItemSelectListener: OnItemSelectListener? = null
    /**
     * Replaced only through setData; getDataList hands out a copy of it.
     */
    private val itemDataList = mutableListOf<LoadingItemInfo>()
    /**
     * Index of the highlighted row, or -1 for none; rows compare it with their bind position to
     * pick the selected look.
     */
    private var selectedPosition = -1
    /**是否忽略下载状态**/
    private var ignoreStatus = false

    /**
     * 正在下载中被点击的item
     * 下载完成后自动选中
     */
    private var focusPosition = -1
    /**
     * 默认选中Item id
     */
    private var defaultItemDataId = ""

    /**
     * Null until setDownloadMaterialHandler runs; while null, a remote item that needs downloading
     * is neither downloaded nor selected.
     */
    private var downloadHandler: IDownloadHandler? = null

    companion object {
        private const val LOADING_PROGRESS_FINISH = 100
    }

    /**
     * True when a download has never run or has failed; LOADING and SUCCEED items return false.
     */
    private fun checkDownloadState(info: LoadingItemInfo): Boolean {
        return info.loadingStatus == LoadingItemStatus.DEFAULT || info.loadingStatus == LoadingItemStatus.FAILED
    }

    private fun downloadMaterial(info: LoadingItemInfo, position: Int) {
        // position is captured at call time, so every callback refreshes that same row index.
        downloadHandler?.downloadMaterial(info, position, object : ILoadListener {
            override fun onLoadStarted(data: LoadingItemInfo) {
                data.loadingStatus = LoadingItemStatus.LOADING
                notifyItemChanged(position)
            }

            override fun onProgressUpdate(data: LoadingItemInfo, progress: Int) {
                // Progress never moves backwards: with 40 stored, an update of 30 keeps 40.
                data.loadingProgress = data.loadingProgress.coerceAtLeast(progress)
                data.loadingStatus = LoadingItemStatus.LOADING
                notifyItemChanged(position)

            }

            override fun onLoadFail(data: LoadingItemInfo, errMsg: String?, errCode: Int) {
                data.loadingStatus = LoadingItemStatus.FAILED
                notifyItemChanged(position)
                Logger.i("ServiceManager", "failed download data id is ${data.data}")
            }

            override fun onLoadSucceed(data: LoadingItemInfo) {
                data.loadingStatus = LoadingItemStatus.SUCCEED
                data.loadingProgress = LOADING_PROGRESS_FINISH
                // Selects only if the last tap or default selection was this row; tapping another
                // row during the download moves focusPosition, so this item is then not selected.
                if (focusPosition == position) {
                    onItemSelected(data, position)
                }
                // A full refresh also redraws the row that lost the highlight.
                notifyDataSetChanged()
                Logger.i("ServiceManager", "success download data id is ${data.data}")
            }

        })
    }

    /**
     * The early return keeps the listener from being called again when the same row is tapped
     * twice; selectedPosition is updated before the listener runs.
     */
    private fun onItemSelected(info: LoadingItemInfo, currentPosition: Int) {
        if (selectedPosition == currentPosition) {
            // item 已选中
            return
        }
        selectedPosition = currentPosition
        mItemSelectListener?.onItemSelected(info, currentPosition)
    }

    fun getDataList(): List<LoadingItemInfo> {
        // A copy, so callers cannot change the list the adapter and DiffUtil work on.
        return itemDataList.toList()
    }

    override fun getItemCount(): Int {
        return itemDataList.size
    }

    /**
     * Out-of-range positions map to view type 0 instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < 0) {
            return 0
        }
        return if (itemDataList.size > position) itemDataList[position].itemType else 0
    }

    fun getSelectedItemPosition(): Int {
        return selectedPosition
    }

    /**
     * 对未下载的进行下载
     */
    @VisibleForTesting
    fun handleItemClick(info: LoadingItemInfo, position: Int) {
        // Set even for a row that is still loading, so that download selects this row when it
        // finishes.
        focusPosition = position
        // A running download is not restarted; the tap only refreshes the list.
        if (info.loadingStatus == LoadingItemStatus.LOADING) {
            notifyDataSetChanged()
            return
        }
        selectItem(info, position)
    }

    /**
     * 忽略下载状态
     */
    fun ignoreDownloadStatus(ignore: Boolean) {
        this.ignoreStatus = ignore
    }

    @VisibleForTesting
    fun selectItem(info: LoadingItemInfo, position: Int) {
        // Remote items download when not yet loaded, or on every selection while ignoreStatus is
        // set; local items and downloaded remote items are selected at once.
        if (info.data.type == LoadingItemType.REMOTE && (checkDownloadState(info) || ignoreStatus)) {
            focusPosition = position
            downloadMaterial(info, position)
            return
        }
        onItemSelected(info, position)
        // Full refresh so both the old and the new selected rows are redrawn.
        notifyDataSetChanged()
    }

    /**
     * 通过diffUtil进行局部刷新
     */
    fun setData(itemList: List<LoadingItemInfo>) {
        // calculateDiff runs synchronously and is given the live list object, so it has to run
        // before clear() replaces the contents.
        val diffResult = DiffUtil.calculateDiff(LoadingItemDiffCallback(itemDataList, itemList))
        itemDataList.clear()
        itemDataList.addAll(itemList)
        // Dispatched after the list holds the new items, so rebinding reads the new data.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * 在对应数据列表传入后才能调用，内部会通过id查找并选中
     * @param defaultId 默认选中的item id
     */
    fun setDefaultSelectedItemId(defaultId: String) {
        // Skips while there is no data or when the same id is requested again.
        if (itemDataList.size == 0 || defaultItemDataId == defaultId) {
            return
        }
        // The id is remembered only after a match, so an id that is not found can be tried again
        // after setData.
        val find = itemDataList.firstOrNull { it.data.id == defaultId } ?: return
        defaultItemDataId = defaultId
        // Going through selectItem means a remote default item that is not downloaded starts
        // downloading and is selected on success through focusPosition.
        selectItem(find, itemDataList.indexOf(find))
    }

    fun setDownloadMaterialHandler(handler: IDownloadHandler) {
        downloadHandler = handler
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        mItemSelectListener = listener
    }

    fun unSelectAll() {
        if (selectedPosition == -1) {
            return
        }
        // getOrNull covers a selectedPosition that is now past the end of the list; the listener
        // is told only when the index still resolves to an item.
        itemDataList.getOrNull(selectedPosition)?.let {
            mItemSelectListener?.onItemUnSelected(it, selectedPosition)
        }
        selectedPosition = -1
        // Clearing the stored id lets the same default id be applied again later.
        defaultItemDataId = ""
        notifyDataSetChanged()
    }

    private fun updateItemStatus(
        info: LoadingItemInfo,
        holder: BaseLoadingListViewHolder,
        position: Int
    ) {
        // Local items are always drawn as ready, whatever their loadingStatus.
        if (info.data.type == LoadingItemType.LOCAL) {
            holder.onSuccessStatus(info, selectedPosition == position)
            return
        }

        when (info.loadingStatus) {
            LoadingItemStatus.LOADING -> holder.onLoadingStatus(info)
            LoadingItemStatus.DEFAULT -> holder.onDefaultStatus(info)
            LoadingItemStatus.FAILED -> holder.onFailedStatus(info)
            LoadingItemStatus.SUCCEED -> holder.onSuccessStatus(info, selectedPosition == position)
            else -> Unit
        }
    }

    override fun onBindViewHolder(holder: BaseLoadingListViewHolder, position: Int) {
        val info = itemDataList[position]
        holder.setDataToView(info)
        updateItemStatus(info, holder, position)
        // Reads adapterPosition at click time instead of using the bound position, which goes
        // stale after diff moves, inserts or removals.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION && currentPosition < itemDataList.size) {
                handleItemClick(itemDataList[currentPosition], currentPosition)
            }
        }
    }

    /**
     * viewType comes from getItemViewType, meaning the item's itemType, or 0.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseLoadingListViewHolder {
        /**再抽一层工厂模式**/
        return itemHolderFactory.crateItemHolder(viewType, parent)
    }

}
