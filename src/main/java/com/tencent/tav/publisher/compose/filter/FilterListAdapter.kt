/*
 * Feeds a list of filter resources into a RecyclerView and turns taps into either a download or a
 * selection. A tap first moves the highlighted row, then branches on the item's download state. If
 * the download has not started, it starts one through FilterResourceDownload. If the item is
 * downloaded, it reports the item to the registered OnFilterItemSelectListener. Any other state
 * does nothing more. Download callbacks rewrite the item's state and refresh its row, and a
 * finished download is reported to the listener only if its row is still the selected one.
 */
package com.tencent.tav.publisher.compose.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.tav.publisher.compose.ResType
import com.tencent.tav.publisher.compose.reportResDownloadState
import com.tencent.tav.publisher.databinding.FilterItemBinding
import com.tencent.videocut.widget.sticker.StickerEntry.DownloadState

class FilterListAdapter(
    private val filterResourceDownload: FilterResourceDownload
) : RecyclerView.Adapter<FilterItemViewHolder>() {

    companion object {
        private const val TAG = "FilterListAdapter"
    }

    private val data: MutableList<FilterResData> = ArrayList()

    /**
     * Index of the highlighted row, -1 when none; it changes only through updateSelectedItem,
     * which redraws both the old and the new row.
     */
    private var selectPosition = -1

    private var selectedListener: OnFilterItemSelectListener? = null

    /**
     * The position is the one captured at the tap, so every callback refreshes that row and
     * compares that same index with selectPosition.
     */
    private fun downFilterFilterMaterial(resData: FilterResData, position: Int) {
        filterResourceDownload.downloadFilterMaterial(resData, object : FilterResourceDownload.ILoadListener {
            override fun onLoadStart(resData: FilterResData) {
                resData.downloadState = DownloadState.DOWNLOADING
                notifyItemChanged(position)
            }

            override fun onProgressUpdate(data: FilterResData, progress: Int) {}

            override fun onLoadFail(data: FilterResData, errMsg: String?, errCode: Int?) {
                // Resetting to not-started lets the next tap on this row start the download again.
                resData.downloadState = DownloadState.DOWNLOAD_NOT_STARTED
                notifyItemChanged(position)
                Logger.e(TAG, "download filter failed:filterId=${resData.id}")
                reportResDownloadState(resData.id, ResType.Filter, false)
            }

            override fun onLoadSucceed(resData: FilterResData) {
                resData.downloadState = DownloadState.DOWNLOADED
                notifyItemChanged(position)
                if (selectPosition == position) {
                    // 如果当前选中的滤镜就是下载的滤镜，则重新设置下
                    selectedListener?.onItemSelected(position, resData)
                }
                Logger.i(TAG, "download filter success:filterId=${resData.id}")
                reportResDownloadState(resData.id, ResType.Filter, true)
            }
        })
    }

    private fun handleItemOnClick(resData: FilterResData, position: Int) {
        Logger.i(TAG, "select filter:filterId=${resData.id},downloadState=${resData.downloadState}")
        when (resData.downloadState) {
            DownloadState.DOWNLOAD_NOT_STARTED -> {
                downFilterFilterMaterial(resData, position)
            }

            DownloadState.DOWNLOADED -> {
                selectedListener?.onItemSelected(position, resData)
            }

            else -> {}
        }
    }

    private fun updateSelectedItem(position: Int) {
        val lastSelectedItem = selectPosition
        selectPosition = position
        notifyItemChanged(lastSelectedItem)
        notifyItemChanged(selectPosition)
    }

    fun setData(items: List<FilterResData>) {
        // The diff is computed against the old contents before data is cleared, since the callback
        // is handed the same list that is replaced right after; the dispatch then sends row-level
        // updates instead of a full refresh.
        val diffCallback = FilterDiffCallback(data, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        data.clear()
        data.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectItem(id: String): Int {
        // Returns -1 when no item has that id, which also clears the highlight because
        // selectPosition becomes -1.
        val index = data.indexOfFirst { it.id == id }
        updateSelectedItem(index)
        return index
    }

    fun setSelectedListener(listener: OnFilterItemSelectListener) {
        selectedListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.data = data[position]
        holder.binding.root.setOnClickListener {
            // Reads the holder's position at click time rather than the bound position, because
            // inserts or removals dispatched by setData can move a row without rebinding it.
            val currentPosition = holder.adapterPosition
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The highlight moves even when the tap only starts a download or the item is already
            // downloading.
            updateSelectedItem(currentPosition)
            handleItemOnClick(data[currentPosition], currentPosition)
        }
        holder.setSelected(selectPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        return FilterItemViewHolder(
            FilterItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
