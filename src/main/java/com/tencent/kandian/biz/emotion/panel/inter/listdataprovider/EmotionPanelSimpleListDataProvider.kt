/*
 * Adapts one SimpleEmotionPanelData to the simple list provider interface.
 */
package com.tencent.kandian.biz.emotion.panel.inter.listdataprovider

import android.graphics.drawable.Drawable

import com.tencent.kandian.biz.emotion.data.SimpleEmotionPanelData
import com.tencent.kandian.biz.emotion.repo.IEmotionInfo

/**
 * 提供 [SimpleEmotionPanelData] 的数据
 */
open class EmotionPanelSimpleListDataProvider(
    private val panelData: SimpleEmotionPanelData
) : IEmotionPanelSimpleListDataProvider {

    /**
     * Every method ignores groupIndex, so one instance serves a single group.
     */
    override fun getEmotionCount(
        groupIndex: Int
    ): Int {
        return panelData.emotions.size
    }

    override fun getEmotionDrawable(
        groupIndex: Int,
        emotionIndex: Int
    ): Drawable {
        // Looks up the IEmotionInfo by emotionIndex, then asks it for its drawable.
        return panelData[emotionIndex].getDrawable()
    }

    override fun getEmotionExtra(
        groupIndex: Int,
        emotionIndex: Int
    ): IEmotionInfo {
        // Returns the emotion info itself as the extra, narrowing the inherited Any? return type.
        return panelData[emotionIndex]
    }
}
