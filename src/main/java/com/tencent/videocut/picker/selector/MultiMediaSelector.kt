/*
 * Keeps an ordered multi-select list where each wrapper's selectText is its 1-based position as
 * text. Adding appends with the next number. Removing drops entries by path and renumbers the
 * rest. Deleting renumbers in place. The add check applies either per-type caps or a single total
 * cap from PickersConfig.
 */
package com.tencent.videocut.picker.selector

import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper
import com.tencent.videocut.picker.PickersConfig
import java.io.File

/**
 * 选中多个的实现
 */
class MultiMediaSelector(private val pickersConfig: PickersConfig) : ISelector {

    override fun selectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData
    ): List<MediaDataWrapper> {
        val mutableList = currentSelectedList.toMutableList()
        // Example: with two items selected, the new one shows "3".
        val selectIndex = (mutableList.size + 1).toString()
        val newItem =
            MediaDataWrapper(data = mediaData, isSelected = true, selectText = selectIndex)
        mutableList.add(newItem)
        return mutableList
    }

    override fun unselectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData,
        index: Int
    ): List<MediaDataWrapper> {
        val mutableList = currentSelectedList.toMutableList()
        val first = mutableList.firstOrNull { it.data.mediaPath == mediaData.mediaPath }
        first?.let {
            // Removes every entry with this path, not only the first, and leaves the list
            // unchanged when none match.
            mutableList.removeAll { it.data.mediaPath == mediaData.mediaPath }
        }
        // Rebuilds every remaining wrapper as selected and renumbers it. Removing the second of
        // three leaves "1" and "2".
        return mutableList.mapIndexed { i, data ->
            MediaDataWrapper(data.data, isSelected = true, (i + 1).toString())
        }
    }

    override fun deleteMediaData(list: List<MediaDataWrapper>): List<MediaDataWrapper> {
        return list.map {
            // Numbers come from each item's position found by indexOf, and isSelected is kept as
            // it was.
            val index = list.indexOf(it)
            MediaDataWrapper(it.data, it.isSelected, (index + 1).toString())
        }
    }

    override fun isSelectMediaCanAdd(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData
    ): Boolean {
        val file = File(mediaData.mediaPath)
        // A media file missing on disk can never be added.
        if (!file.exists()) {
            return false
        }
        // limit 0: videos and images are counted separately
        if (pickersConfig.selectNumLimit == 0) {
            // type 0: video
            val videoNum = currentSelectedList.count { it.data.type == 0 }
            // With limit 0, a new item is checked only against the cap of its own type.
            val canAdd = videoNum < pickersConfig.maxVideoNum

            // type 1: image
            val photoNum = currentSelectedList.count { it.data.type == 1 }
            // A type other than 0 or 1 needs room under both the video and the image cap.
            return when (mediaData.type) {
                0 -> canAdd
                1 -> photoNum < pickersConfig.maxImageNum
                else -> photoNum < pickersConfig.maxImageNum && canAdd
            }
        } else {
            // With a nonzero limit, type is ignored. For example, with maxTotalNum 9 and nine
            // selected, this returns false.
            return currentSelectedList.size < pickersConfig.maxTotalNum
        }
    }

}
