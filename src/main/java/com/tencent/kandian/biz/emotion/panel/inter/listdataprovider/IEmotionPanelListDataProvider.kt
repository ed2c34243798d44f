package com.tencent.kandian.biz.emotion.panel.inter.listdataprovider

/**
 * Shared base of the simple and custom providers. Only the item count is common.
 */
interface IEmotionPanelListDataProvider {

    /**
     * 返回表情数量
     * @param groupIndex 组下标
     */
    fun getEmotionCount(groupIndex: Int): Int
}
