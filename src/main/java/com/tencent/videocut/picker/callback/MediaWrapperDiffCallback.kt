package com.tencent.videocut.picker.callback

import androidx.recyclerview.widget.DiffUtil
import com.tencent.videocut.picker.MediaDataWrapper

/**
 * Items are the same when they wrap the same file; their contents differ when the selection state does.
 */
class MediaWrapperDiffCallback : DiffUtil.ItemCallback<MediaDataWrapper>() {
    override fun areItemsTheSame(oldItem: MediaDataWrapper, newItem: MediaDataWrapper): Boolean =
        oldItem.data.mediaPath == newItem.data.mediaPath

    override fun areContentsTheSame(oldItem: MediaDataWrapper, newItem: MediaDataWrapper): Boolean = oldItem == newItem
}
