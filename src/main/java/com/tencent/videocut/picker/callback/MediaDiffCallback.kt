package com.tencent.videocut.picker.callback

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.picker.MediaData

/**
 * One media item is one file: items are the same when their paths are.
 */
class MediaDiffCallback : DiffUtil.ItemCallback<MediaData>() {
    override fun areItemsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem.mediaPath == newItem.mediaPath

    override fun areContentsTheSame(oldItem: MediaData, newItem: MediaData): Boolean = oldItem == newItem
}
