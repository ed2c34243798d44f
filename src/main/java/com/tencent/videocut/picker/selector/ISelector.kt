package com.tencent.videocut.picker.selector

import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaDataWrapper

/**
 * 选中素材数据类
 * @see com.tencent.videocut.picker.selector.MultiMediaSelector
 */
interface ISelector {

    /**
     * 选中
     */
    fun selectMediaData(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData): List<MediaDataWrapper>

    /**
     * 取消选中
     */
    fun unselectMediaData(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData, index: Int = -1): List<MediaDataWrapper>

    /**
     * 删除
     */
    fun deleteMediaData(list: List<MediaDataWrapper>): List<MediaDataWrapper>

    /**
     * 选中的数据是否允许添加
     */
    fun isSelectMediaCanAdd(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData): Boolean
}
