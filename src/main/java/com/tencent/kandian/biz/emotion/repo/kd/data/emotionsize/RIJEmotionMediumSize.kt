/*
 * Supplies the medium preset for IRIJEmotionSize: a five-column panel of 44.dp emotions with 16.dp
 * padding on each side, and 40.dp emotions in lists.
 */
package com.tencent.kandian.biz.emotion.repo.kd.data.emotionsize

import com.tencent.kandian.base.util.device.dp

/**空间偏大*/
class RIJEmotionMediumSize : IRIJEmotionSize {
    override val columnInPanel: Int = 5
    override val paddingTopForFirstLineInPanel: Int = 18.dp
    override val paddingTopForNotFirstLineInPanel: Int = 27.dp
    override val paddingLeftPerLineInPanel: Int = 16.dp
    override val paddingRightPerLineInPanel: Int = 16.dp
    override val heightInPanel: Int = 44.dp
    override val widthInPanel: Int = 44.dp
    override val heightInList: Int = 40.dp
    override val widthInList: Int = 40.dp
    /**
     * Unlike the other sizes, shrinkLength is a plain 5 and does not go through dp.
     */
    override val shrinkLength: Int = 5
}
