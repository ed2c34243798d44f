/*
 * Exposes the emotion info carried by a span in edited text.
 */
package com.tencent.kandian.biz.emotion.repo.kd.span

import com.tencent.kandian.biz.emotion.repo.kd.data.RIJBaseEmotionInfo

interface IEmotionSpan {
    fun getEmotionInfo(): RIJBaseEmotionInfo?
}
