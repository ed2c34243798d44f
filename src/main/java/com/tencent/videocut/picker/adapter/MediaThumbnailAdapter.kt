/*
 * Shows picker media as square cells in a RecyclerView, diffing MediaDataWrapper lists with
 * MediaWrapperDiffCallback. The cell size is computed once per adapter from the screen width. Each
 * ThumbnailViewHolder loads the thumbnail, shows the duration for items whose type is not 1, draws
 * selection state with selectText, and masks items whose duration falls outside the current
 * PickersConfig. Clicks are reported through ThumbnailListener with the bound MediaData. The
 * listener is handed to each holder when it is created, so thumbnailListener should be set before
 * holders are first created.
 */
package com.tencent.videocut.picker.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.router.core.Router
import com.tencent.tavcut.app.R
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.callback.MediaWrapperDiffCallback

class MediaThumbnailAdapter(
    private var config: PickersConfig?
) : ListAdapter<MediaDataWrapper, MediaThumbnailAdapter.ThumbnailViewHolder>(MediaWrapperDiffCallback()) {
    interface ThumbnailListener {
        fun onPreviewClick(mediaData: MediaData)
        fun onThumbnailClick(mediaData: MediaData)
        fun onThumbnailDisableClick(mediaData: MediaData)
    }

    companion object {
        const val DEFAULT_COLUMN_COUNT = 3
    }

    var thumbnailListener: ThumbnailListener? = null
    /**
     * Side length in pixels of every cell and of the requested thumbnail bitmap.
     */
    private var picSizePx = 0

    init {
        // Four times the d03 dimension is taken off the screen width before splitting it into
        // DEFAULT_COLUMN_COUNT columns.
        val value = Router.getAppContext()?.resources?.let { resources ->
            4 * resources.getDimension(R.dimen.d03)
        } ?: 0f
        val screenWidth = Router.getAppContext()?.resources?.displayMetrics?.widthPixels?.minus(value) ?: 0f
        // Example: a 1080 px screen with d03 = 6 px gives (1080 - 24) / 3 = 352 px; without an app
        // context the size is 0.
        picSizePx = screenWidth.toInt() / DEFAULT_COLUMN_COUNT
    }

    /**
     * 选中动画
     */
    private fun doSelectNumAnimation(view: View) {
        val indexAnim = AnimationUtils.loadAnimation(view.context, R.anim.index_appear_animation)
        view.startAnimation(indexAnim)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateConfig(config: PickersConfig?) {
        this.config = config
        // The config decides the disable mask of every item, so all bound rows are rebound rather
        // than diffed.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.onBindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.tkdp_layout_multi_media_list_item,
            parent,
            false
        ) as ViewGroup
        // The current thumbnailListener is captured here; assigning a new one later does not reach
        // holders that already exist.
        return ThumbnailViewHolder(itemView, thumbnailListener)
    }

    inner class ThumbnailViewHolder(
        val view: ViewGroup,
        listener: ThumbnailListener?
    ) : RecyclerView.ViewHolder(view) {
        private val thumbnailView: ImageView = view.findViewById(R.id.iv_media_thumbnail)
        private val durationView: TextView = view.findViewById(R.id.tv_media_duration)
        private val indexView: TextView = view.findViewById(R.id.tv_select_num)
        private val indexDelegateView: View = view.findViewById(R.id.view_select_num_delegate)
        private val disableMaskView: ImageView = view.findViewById(R.id.iv_disable_mask)

        /**
         * Set by onBindData; the click handlers read it so they act on the item currently shown,
         * and do nothing before the first bind.
         */
        private var mediaDataWrapper: MediaDataWrapper? = null

        init {
            // Forces each cell to a picSizePx square regardless of the layout's own size.
            view.layoutParams.let {
                it.width = picSizePx
                it.height = picSizePx
                view.layoutParams = it
            }

            thumbnailView.setOnClickListener {
                mediaDataWrapper?.apply {
                    listener?.onPreviewClick(data)
                }
            }
            indexView.setOnClickListener {
                mediaDataWrapper?.apply {
                    MediaPickerHelper.makeVibration(it)
                    listener?.onThumbnailClick(data)
                }
            }
            // Clicks on the delegate view are forwarded, so they vibrate and report
            // onThumbnailClick exactly like the index view.
            indexDelegateView.setOnClickListener {
                indexView.performClick()
            }

            disableMaskView.setOnClickListener {
                mediaDataWrapper?.apply {
                    listener?.onThumbnailDisableClick(data)
                }
            }
        }

        private fun isMediaSatisfyConfig(data: MediaData): Boolean {
            // A null config accepts everything, and only type 0 items are checked. Example: min
            // 1000, max 5000, duration 6000 gives false, so the mask is shown.
            return config?.let {
                if (data.type != 0) {
                    true
                } else {
                    // The range is inclusive at both ends and is compared against
                    // MediaData.duration as stored.
                    data.duration in it.minDuration..it.maxDuration
                }
            } ?: true
        }

        /**
         * 刷新UI
         */
        private fun refreshUI(mediaDataWrapper: MediaDataWrapper) {
            val data = mediaDataWrapper.data
            val imagePath = data.mediaPath
            // A black placeholder shows while loading, and the image is resized to the cell size.
            ImageLoader.load(view.context, imagePath)
                .placeholder(R.color.black)
                .resize(picSizePx, picSizePx)
                .into(thumbnailView)
            if (data.type == 1) {
                durationView.visibility = View.GONE
            } else {
                durationView.visibility = View.VISIBLE
                val durationText = MediaPickerHelper.formatTime(data.duration)
                durationView.text = durationText
            }

            // Both branches replay the appear animation, so it runs on every bind, selected or
            // not.
            val isSelected = mediaDataWrapper.isSelected
            if (isSelected) {
                indexView.background = ContextCompat.getDrawable(
                    indexView.context,
                    R.drawable.bg_tx_media_list_item_select
                )
                val text = mediaDataWrapper.selectText
                indexView.text = text
                doSelectNumAnimation(indexView)
            } else {
                indexView.background = ContextCompat.getDrawable(
                    indexView.context,
                    R.drawable.bg_tx_media_list_item_unselect
                )
                indexView.text = ""
                doSelectNumAnimation(indexView)
            }

            // 时长不符合配置时显示禁用遮罩
            if (!isMediaSatisfyConfig(data)) {
                disableMaskView.visibility = View.VISIBLE
            } else {
                disableMaskView.visibility = View.GONE
            }
        }

        fun onBindData(mediaDataWrapper: MediaDataWrapper) {
            // Stored before refreshing so the click listeners already see the new item.
            this.mediaDataWrapper = mediaDataWrapper
            refreshUI(mediaDataWrapper)
        }
    }
}
