/*
 * Shows the picked media as a row fed through ListAdapter, which diffs each new list with
 * MediaDiffCallback so items are matched by file path. onCreateViewHolder inflates one item
 * layout, and onBindViewHolder hands each item to SelectedViewHolder.bind together with whether
 * its position equals draggingIndex. The host registers one listener with setListener and reports
 * drags through onItemDrag, which rebinds only the affected row. Click lambdas read the listener
 * field when tapped, so a listener set after binding still receives clicks.
 */
package com.tencent.videocut.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.tavcut.app.R
import com.tencent.videocut.imageloader.ImageLoader
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.callback.MediaDiffCallback

/**
 * The row of chosen media under the picker: a thumbnail (tap: preview), a cancel button and, for videos, the
 * duration. While an item is dragged its cancel button and duration are hidden.
 */
class SelectedMediaAdapter : ListAdapter<MediaData, SelectedMediaAdapter.SelectedViewHolder>(MediaDiffCallback()) {

    interface OnSelectedMediaClickListener {
        fun onCancelClick(mediaData: MediaData)
        fun onThumbnailClick(mediaData: MediaData)
    }

    /**
     * Stays null until setListener; taps before then do nothing.
     */
    private var listener: OnSelectedMediaClickListener? = null
    /**
     * -1 means no row is dragged; it never equals a bound position.
     */
    private var draggingIndex = -1

    fun setListener(listener: OnSelectedMediaClickListener) {
        this.listener = listener
    }

    /**
     * Marks the item at index as dragged (isSwapping) or ends the drag; the item is drawn again.
     */
    fun onItemDrag(isSwapping: Boolean, index: Int) {
        // Starting a drag at 3 redraws row 3 without its controls; ending it redraws the old index
        // 3 with them.
        val changed = if (isSwapping) index else draggingIndex
        draggingIndex = if (isSwapping) index else -1
        // The range check skips -1 (ending with no drag active) and indexes past the list.
        if (changed in 0 until itemCount) notifyItemChanged(changed)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedViewHolder =
        SelectedViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.selected_media_list_item, parent, false))

    override fun onBindViewHolder(holder: SelectedViewHolder, position: Int) {
        holder.bind(getItem(position), position == draggingIndex)
    }

    inner class SelectedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnailView: ImageView = itemView.findViewById(R.id.iv_selected_media)
        private val cancelView: ImageView = itemView.findViewById(R.id.iv_selected_media_cancel)
        private val durationView: TextView = itemView.findViewById(R.id.tv_selected_media_duration)

        fun bind(data: MediaData, isDragging: Boolean) {
            // The thumbnail is reloaded on every bind, with a black placeholder until it arrives.
            ImageLoader.load(itemView.context, data.mediaPath).centerCrop().placeholder(R.color.black).into(thumbnailView)
            // type 0 is a video
            durationView.visibility = if (data.type == 0 && !isDragging) View.VISIBLE else View.GONE
            // The text is set even when the view is hidden, so it is current once the drag ends.
            durationView.text = MediaPickerHelper.formatTime(data.duration)
            cancelView.visibility = if (isDragging) View.GONE else View.VISIBLE
            // Listeners are set again on every bind so a recycled holder reports its current item,
            // not an earlier one.
            thumbnailView.setOnClickListener { listener?.onThumbnailClick(data) }
            cancelView.setOnClickListener { listener?.onCancelClick(data) }
        }
    }
}
