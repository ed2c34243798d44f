package com.tencent.kandian.biz.emotion.panel.inter.listdataprovider

import android.graphics.drawable.Drawable

/**
 * 负责提供数据，可以自行实现，也可以直接使用 [SimpleEmotionPanelData]
 */
interface IEmotionPanelSimpleListDataProvider : IEmotionPanelListDataProvider {

    /**
     * 返回对应下标的drawable
     * @param groupIndex 组下标
     * @param emotionIndex 表情下标
     */
    fun getEmotionDrawable(groupIndex: Int, emotionIndex: Int): Drawable

    /**
     * 返回对应下标的额外信息
     * @param groupIndex 组下标
     * @param emotionIndex 表情下标
     */
    fun getEmotionExtra(groupIndex: Int, emotionIndex: Int): Any? = null
}
