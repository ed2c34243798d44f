/*
 * Interface through which the panel obtains, by group index, each tab's drawable, dimensions and
 * list data provider, plus the group count and one event listener.
 */
package com.tencent.kandian.biz.emotion.panel.inter

import android.graphics.drawable.Drawable

import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider

/**
 * Only getGroupDimenData has a body; unless overridden it returns the shared
 * EmotionGroupDimenData.DEFAULT for every index.
 */
interface EmotionPanelGroupDataProvider {
    /**
     * 获取表情组的数量
     */
    val groupCount: Int

    /**
     * 获取事件监听
     */
    val eventListener: EmotionPanelEventListener

    /**
     * 获取表情组
     * @param groupIndex 组下标
     */
    fun getGroupDimenData(groupIndex: Int): EmotionGroupDimenData = EmotionGroupDimenData.DEFAULT

    /**
     * 获取分类页的图片
     * @param groupIndex 组下标
     */
    fun getTabDrawable(groupIndex: Int): Drawable

    /**
     * 获取指定组的数据提供器
     * @param groupIndex 组下标
     */
    fun getListDataProvider(
        groupIndex: Int
    ): IEmotionPanelListDataProvider
}
