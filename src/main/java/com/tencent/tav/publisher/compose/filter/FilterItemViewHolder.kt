package com.tencent.tav.publisher.compose.filter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.tencent.tav.publisher.databinding.FilterItemBinding
import com.tencent.tavcut.app.R
import com.tencent.videocut.widget.sticker.StickerEntry.DownloadState

/**
 * One filter of the filter list: its cover and name, the download mark while it is not downloaded, the loading
 * animation while it downloads; a selected filter's name shows in the theme colour.
 */
class FilterItemViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var data: FilterResData? = null
        set(value) {
            field = value
            value ?: return
            binding.name.text = value.name
            binding.cover.load(value.cover)
            binding.downloadIc.visibility = if (value.downloadState == DownloadState.DOWNLOAD_NOT_STARTED) View.VISIBLE else View.GONE
            val downloading = value.downloadState == DownloadState.DOWNLOADING
            binding.loadingView.visibility = if (downloading) View.VISIBLE else View.GONE
            if (downloading) binding.loadingView.startAnim() else binding.loadingView.stopAnim()
        }

    fun setSelected(selected: Boolean) {
        binding.root.isSelected = selected
        binding.name.setTextColor(binding.root.resources.getColor(if (selected) R.color.tkdp_theme_color else android.R.color.white))
    }
}

/**
 * Filters match by id; a matched one is rebound when its download state or save path changed.
 */
class FilterDiffCallback(
    private val oldList: List<FilterResData>,
    private val newList: List<FilterResData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
