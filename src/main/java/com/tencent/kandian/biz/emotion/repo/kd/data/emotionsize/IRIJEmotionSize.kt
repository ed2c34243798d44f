/*
 * Defines the emotion sizes for a panel grid and for a list, and turns the panel sizes into an
 * EmotionGroupDimenData for panel layout. The companion holds a list margin and one shared medium
 * preset.
 */
package com.tencent.kandian.biz.emotion.repo.kd.data.emotionsize

import com.tencent.kandian.base.util.device.dp
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData

interface IRIJEmotionSize {
    /**面板相关*/
    val columnInPanel: Int
    val paddingTopForFirstLineInPanel: Int//第一行距离上方距离
    val paddingTopForNotFirstLineInPanel: Int//非第一行距离上方的距离
    val paddingLeftPerLineInPanel: Int
    val paddingRightPerLineInPanel: Int
    val heightInPanel: Int
    val widthInPanel: Int
    /**列表相关*/
    val heightInList: Int
    val widthInList: Int
    val shrinkLength: Int

    fun toEmotionGroupDimenData(): EmotionGroupDimenData {
        return EmotionGroupDimenData().apply {
            columnCount = columnInPanel
            emotionLayoutMode = 1
            panelPaddingLeft = paddingLeftPerLineInPanel
            panelPaddingRight = paddingRightPerLineInPanel
            emotionWidth = widthInPanel
            emotionHeight = heightInPanel
            emotionPaddingTop = paddingTopForFirstLineInPanel
            // Bottom padding is the gap later rows need beyond the first row's top padding. With
            // the medium preset this is 27.dp − 18.dp = 9.dp.
            emotionPaddingBottom = paddingTopForNotFirstLineInPanel - paddingTopForFirstLineInPanel
        }
    }

    companion object {
        val EMOTION_MARGIN_IN_LIST = 6.dp
        /**
         * Every caller of MEDIUM shares this one instance, which is created when the companion is
         * first used.
         */
        val MEDIUM: IRIJEmotionSize = RIJEmotionMediumSize()
    }
}
