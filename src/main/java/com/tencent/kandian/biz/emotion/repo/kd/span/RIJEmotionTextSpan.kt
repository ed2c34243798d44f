/*
 * Marks a text range as one emotion that is deleted as a whole. It carries that emotion's info and
 * takes its shrink length from the info when the info provides one.
 */
package com.tencent.kandian.biz.emotion.repo.kd.span

import com.tencent.kandian.biz.emotion.repo.kd.data.RIJBaseEmotionInfo
import com.tencent.kandian.biz.emotion.util.DeleteAsAWholeSpan

/**
 * 表情文字 span
 */
class RIJEmotionTextSpan(
    private val emotionInfoData: RIJBaseEmotionInfo
) : DeleteAsAWholeSpan, IEmotionSpan, IShrinkLength {

    override fun onDeleted() {}

    override fun getEmotionInfo(): RIJBaseEmotionInfo {
        return emotionInfoData
    }

    override fun getShrinkLength(): Int {
        val localInfo = getEmotionInfo()
        // Info that does not implement IShrinkLength gives 0.
        return (localInfo as? IShrinkLength)?.getShrinkLength() ?: 0
    }
}
