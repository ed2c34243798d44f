package com.tencent.kandian.biz.emotion.data

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.EmotionPanelSimpleListDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider
import com.tencent.kandian.biz.emotion.repo.IEmotionInfo

/** One tab of the emotion panel that shows a plain list of emotions, such as a group of KD emotions. */
class SimpleEmotionPanelData(
    tabDrawable: Drawable,
    val emotions: List<IEmotionInfo>,
    dimenData: EmotionGroupDimenData
) : BaseEmotionPanelData(tabDrawable, dimenData) {

    private val listDataProvider by lazy { EmotionPanelSimpleListDataProvider(this) }

    operator fun get(index: Int): IEmotionInfo = emotions[index]

    override fun getListDataProvider(): IEmotionPanelListDataProvider = listDataProvider
}
