/*
 * Holds the mutable layout dimensions of one emotion group (tab): layout mode, panel padding on
 * four sides, column count, emotion size and row spacing; sizes come from getDp at construction,
 * and emotionHeight copies emotionWidth only then.
 */
package com.tencent.kandian.biz.emotion.panel.data

import com.tencent.kandian.base.util.device.getDp

/**
 * 表情组的尺寸信息（可以理解为一个tab）
 */
class EmotionGroupDimenData {
    companion object {
        /**
         * Both mode constants are values for emotionLayoutMode.
         */
        const val EMOTION_LAYOUT_MODE_SPREAD = 0
        const val EMOTION_LAYOUT_MODE_SPREAD_INSIDE = 1

        const val DEFAULT_COLUMN_COUNT = 7

        /**
         * One shared instance; since every field is a var, changing it affects every caller handed
         * DEFAULT.
         */
        @JvmStatic
        val DEFAULT = EmotionGroupDimenData()
    }

    /**
     * 表情布局模式
     */
    var emotionLayoutMode = EMOTION_LAYOUT_MODE_SPREAD

    /**
     * 表情面板容忍底部距离，可以为负
     * 只有当emotionPaddingBottom存在空间时才生效
     */
    var panelPaddingBottom = 0

    /**
     * 表情面板左侧边距
     */
    var panelPaddingLeft = 0

    /**
     * 表情面板右侧边距
     */
    var panelPaddingRight = 0

    /**
     * 表情面板顶部边距
     */
    var panelPaddingTop = 0

    /**
     * 每行的表情数量
     */
    var columnCount = DEFAULT_COLUMN_COUNT

    /**
     * 每个表情的宽度，默认 30dp
     */
    var emotionWidth = 30.getDp()

    /**
     * 每个表情的高度，默认与宽度相同
     */
    var emotionHeight = emotionWidth

    /**
     * 行和行之间的距离
     */
    var emotionPaddingTop = 5.getDp()

    /**
     * 行和行之前距离
     */
    var emotionPaddingBottom = 10.getDp()
}
