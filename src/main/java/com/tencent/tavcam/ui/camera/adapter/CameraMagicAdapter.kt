/*
 * Feeds a RecyclerView with magic-effect items. The item whose id equals MATERIAL_ID_DELETE gets a
 * delete-entry layout, and every other item gets a material layout. Full binds set the click
 * listener and the content. Partial binds, chosen by payload type, update download progress or the
 * check mark without rebinding the whole row. dataList and selectedMagicId are shared state: a
 * click toggles isChecked and records the selected id, updateSelectedState unchecks another row
 * before checking one, and handleDownloadStatus uses selectedMagicId to decide whether a finished
 * download ends up checked.
 */
package com.tencent.tavcam.ui.camera.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.common.view.progressbar.CircleProgressView
import com.tencent.tavcam.uibusiness.camera.data.MagicData
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo

/**
 * mCallback receives every item click along with this adapter, so the receiver can call back into
 * it, for example through updateSelectedState.
 */
class CameraMagicAdapter(private val mCallback: Callback?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val dataList = mutableListOf<MagicData>()
    /**
     * Holds the id of the item last toggled on by a click, and is set to null when a click
     * unchecks it. Only the click listener writes it; updateSelectedState leaves it alone.
     */
    private var selectedMagicId: String? = null

    override fun getItemViewType(position: Int): Int {
        val item = getItemData(position)
        // TextUtils.equals accepts null, so an item with a null id is treated as a material row.
        return if (TextUtils.equals(MATERIAL_ID_DELETE, item.id)) {
            ITEM_TYPE_DELETE
        } else ITEM_TYPE_MATERIAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView: View
        val itemHolder: RecyclerView.ViewHolder
        if (viewType == ITEM_TYPE_MATERIAL) {
            itemView =
                inflater.inflate(R.layout.tavcam_fragment_camera_material_list_item_new, parent, false)
            itemHolder = MagicItemViewHolder(itemView)
        } else {
            itemView = inflater.inflate(
                R.layout.tavcam_fragment_camera_material_list_op_new,
                parent,
                false
            )
            itemHolder = CameraMaterialDeleteHolder<MagicData>(itemView)
        }
        return itemHolder
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, and that overload does
     * full binds itself when payloads is empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {

        val item = getItemData(position)
        // Only the last payload is read. A MagicData payload means the download finished,
        // MaterialDownloadInfo carries start, progress or failure, and anything else only
        // refreshes the check mark.
        if (payloads.isNotEmpty()) {
            // The casts below require that download payloads are only sent for material rows.
            when (val payload = payloads.last()) {
                is MagicData -> onDownloadSucceed(
                    holder as MagicItemViewHolder,
                    payload.isChecked
                )

                is MaterialDownloadInfo -> onPartRefreshDownload(
                    holder as MagicItemViewHolder,
                    payload
                )

                else -> {
                    if (holder is MagicItemViewHolder) {
                        holder.updateChecked(item.isChecked)
                    }
                }
            }
        } else {
            // The lambda captures this MagicData object, so the toggle changes the instance stored
            // in dataList. The row is not redrawn here, and delete rows get the same listener.
            holder.itemView.setOnClickListener {
                item.isChecked = !item.isChecked
                selectedMagicId = if (item.isChecked) {
                    item.id
                } else {
                    null
                }
                mCallback?.onItemClick(item, this)
            }
            if (holder is MagicItemViewHolder) {
                holder.bindData(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Skips the update when both lists have the same size and the same ids in the same order, even
     * if other fields differ. For example, [a,b] replaced by [a,b] with new names is dropped,
     * while [a,b] replaced by [b,a] goes through.
     */
    fun refresh(items: List<MagicData>) {
        var needRefresh = items.size != dataList.size
        if (!needRefresh) {
            for (index in items.indices) {
                val newItem = items[index]
                val oldItem = dataList[index]
                if (!TextUtils.equals(newItem.id, oldItem.id)) {
                    needRefresh = true
                    break
                }
            }
            if (!needRefresh) {
                Logger.i(TAG, "过滤掉相同数据")
                return
            }
        }
        val diffDownCallback = MagicDiffCallback(dataList, items)
        // calculateDiff runs before clear(), so it compares against the old contents of dataList.
        val diffResult = DiffUtil.calculateDiff(diffDownCallback)
        dataList.clear()
        dataList.addAll(items)
        notifyDataSetChanged()
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * First unchecks one other checked row, then copies magicData.isChecked onto the row with the
     * same id. With null, only the clearing step runs, so the first checked row is unchecked.
     */
    fun updateSelectedState(magicData: MagicData?) {
        clearSelectedState(magicData)
        if (magicData == null) return
        for ((index, item) in dataList.withIndex()) {
            if (TextUtils.equals(item.id, magicData.id)) {
                item.isChecked = magicData.isChecked
                // A bare Any() payload falls to the else branch of onBindViewHolder, which redraws
                // only the check mark.
                notifyItemChanged(index, Any())
                break
            }
        }
    }

    /**
     * A row ends up checked only if its download succeeded and it is the last one clicked on. For
     * example, with selectedMagicId "x", success for "x" checks it, but success for "y" leaves "y"
     * unchecked. Any other status clears both isResDownload and isChecked, and ids not in the list
     * are ignored.
     */
    fun handleDownloadStatus(materialId: String, downloadInfo: MaterialDownloadInfo) {
        val index = getItemIndex(materialId)
        val canApply = downloadInfo.status == MaterialDownloadInfo.STATUS_SUCCESS
        val isChecked = (materialId == selectedMagicId && canApply)
        if (index >= 0) {
            val savedMagic = dataList[index]
            savedMagic.isResDownload = canApply
            savedMagic.isChecked = isChecked
            if (canApply) {
                // Passing the MagicData selects the download-succeeded branch. Start, progress and
                // failure send the MaterialDownloadInfo instead.
                notifyItemChanged(index, savedMagic)
            } else {
                notifyItemChanged(index, downloadInfo)
            }
        }
    }

    private fun onPartRefreshDownload(
        holder: MagicItemViewHolder,
        downloadInfo: MaterialDownloadInfo
    ) {
        // Any other status, including success, changes nothing here, because success arrives as a
        // MagicData payload.
        when (downloadInfo.status) {
            MaterialDownloadInfo.STATUS_START -> holder.onDownloadStart()
            MaterialDownloadInfo.STATUS_DOWNLOADING -> holder.onProgressUpdate(downloadInfo.progress)
            MaterialDownloadInfo.STATUS_FAILED -> holder.onDownloadFailed()
        }
    }

    private fun onDownloadSucceed(holder: MagicItemViewHolder, isChecked: Boolean) {
        holder.onDownloadSuccess(isChecked)
    }

    private fun getItemData(position: Int): MagicData {
        return dataList[position]
    }

    private fun getItemIndex(magicId: String?): Int {
        // A null or empty id gives -1, the same result as an id that is not in the list.
        if (TextUtils.isEmpty(magicId)) return -1
        for ((index, data) in dataList.withIndex()) {
            if (TextUtils.equals(magicId, data.id)) {
                return index
            }
        }
        return -1
    }

    /**
     * Unchecks only the first checked row whose id differs from currentMagic, or any checked row
     * when currentMagic is null. This is enough while at most one row is checked at a time.
     */
    private fun clearSelectedState(currentMagic: MagicData?) {
        var resetIndex = -1
        for ((index, item) in dataList.withIndex()) {
            if (currentMagic == null || !TextUtils.equals(item.id, currentMagic.id)) {
                if (item.isChecked) {
                    resetIndex = index
                    item.isChecked = false
                    break
                }
            }
        }
        if (resetIndex >= 0) {
            notifyItemChanged(resetIndex, Any())
        }
    }

    interface Callback {
        fun onItemClick(data: MagicData, observer: CameraMagicAdapter)
    }

    inner class MagicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mCoverImg =
            itemView.findViewById<ImageView>(R.id.thumb)
        private val mSelectedImg =
            itemView.findViewById<ImageView>(R.id.iv_selected)
        private val mMagicNameView =
            itemView.findViewById<TextView>(R.id.tv_magic_name)
        private val progressBgView =
            itemView.findViewById<ImageView>(R.id.magic_item_load_progress_bg)
        private val progressCircleView =
            itemView.findViewById<CircleProgressView>(R.id.magic_download_progress_bar)
        private var magicData: MagicData? = null

        init {
            // 初始化状态更新下载动画效果的控件
            progressBgView.visibility = View.GONE
            progressCircleView.visibility = View.GONE
        }

        private fun updateProgressVisibility(visibility: Int) {
            progressCircleView.visibility = visibility
            progressBgView.visibility = visibility
        }

        fun bindData(data: MagicData) {
            Logger.i(TAG, "bindData hashCode = ${data.hashCode()} content = $data")
            magicData = data
            mMagicNameView.text = data.name
            // Reset so that a recycled view that showed a marquee starts plain; updateChecked
            // below may set the marquee again.
            mMagicNameView.ellipsize = null
            Glide.with(mCoverImg.context).load(data.iconUrl)
                .apply(
                    RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.tavcam_ic_magic_placeholder)
                )
                .into(mCoverImg)
            updateChecked(data.isChecked)
        }


        fun updateChecked(checked: Boolean) {
            RuntimeException("CameraMagicAdapter,checked = $checked").printStackTrace()
            // The marquee scrolls the name only on the checked row.
            mMagicNameView.ellipsize = if (checked) {
                TextUtils.TruncateAt.MARQUEE
            } else null
            mSelectedImg.visibility = if (checked) View.VISIBLE else View.GONE
        }

        fun onDownloadFailed() {
            Logger.i(TAG, "素材下载失败,name = ${mMagicNameView.text}")
            // Re-enables the row and undoes the dimming and progress display that onDownloadStart
            // applied.
            itemView.isEnabled = true
            updateProgressVisibility(View.GONE)
            mCoverImg.alpha = COVER_NORMAL_ALPHA
        }

        fun onProgressUpdate(progress: Int) {
            // 更新下载进度动画
            progressCircleView.progress = progress.toDouble()
        }

        fun onDownloadStart() {
            Logger.i(TAG, "开始下载素材,name = ${mMagicNameView.text}")
            ThreadManager.runOnUiThread {
                // The row is disabled while downloading, so clicks cannot toggle it until success
                // or failure re-enables it.
                itemView.isEnabled = false
                mCoverImg.alpha = COVER_HINT_ALPHA
                updateProgressVisibility(View.VISIBLE)
                progressCircleView.progress = 0.0
            }
        }

        fun onDownloadSuccess(isChecked: Boolean) {
            Logger.i(TAG, "素材下载素材成功,name = ${mMagicNameView.text}")
            itemView.isEnabled = true
            updateProgressVisibility(View.GONE)
            mCoverImg.alpha = COVER_NORMAL_ALPHA
            // Applies the check state that handleDownloadStatus chose from selectedMagicId.
            updateChecked(isChecked)
        }
    }

    companion object {
        /**
         * Public and mutable; getItemViewType reads it on every call, so a change affects rows
         * bound afterwards.
         */
        var MATERIAL_ID_DELETE = "material_delete"

        private const val TAG = "CameraMagicAdapter"
        private const val COVER_NORMAL_ALPHA = 1f
        /**
         * Cover opacity while a download is in progress, compared with full opacity otherwise.
         */
        private const val COVER_HINT_ALPHA = 0.3f
        private const val ITEM_TYPE_DELETE = 0
        private const val ITEM_TYPE_MATERIAL = 1
    }
}
