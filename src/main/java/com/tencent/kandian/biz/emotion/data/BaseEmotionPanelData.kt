/*
 * Base type for one emotion panel group: it holds the group's tab icon and dimensions, and
 * subclasses supply the list data the panel reads.
 */
package com.tencent.kandian.biz.emotion.data

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider

abstract class BaseEmotionPanelData {

    /**
     * The no-arg constructor leaves this unset, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabDrawable: Drawable
    /**
     * Groups built with the no-arg constructor use EmotionGroupDimenData.DEFAULT until they are
     * given their own dimensions.
     */
    var dimenData: EmotionGroupDimenData = EmotionGroupDimenData.DEFAULT
        get() {
            return field
        }
        set(value) {
            field = value
        }


    constructor()

    constructor(tabDrawable: Drawable, dimenData: EmotionGroupDimenData) {
        this.tabDrawable = tabDrawable
        this.dimenData = dimenData
    }

    abstract fun getListDataProvider(): IEmotionPanelListDataProvider

    fun onEmotionClicked(emotionIndex: Int, extraInfo: Any?) {
    }

    fun onTabSelected() {
    }
}
