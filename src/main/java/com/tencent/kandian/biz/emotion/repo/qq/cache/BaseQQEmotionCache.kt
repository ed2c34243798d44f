/*
 * Shared base for QQ emotion caches that keep emotion info keyed by local id and build drawables
 * from that info.
 */
package com.tencent.kandian.biz.emotion.repo.qq.cache

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.biz.emotion.repo.qq.loader.QQEmotionDrawableLoader

abstract class BaseQQEmotionCache : IQQEmotionCache {

    var maxLocalId: Int = 0

    val emotionInfoMap = mutableMapOf<Int, QQEmotionInfo>()

    val serverLocalIdMap = mutableMapOf<Int, Int>()

    /**
     * An id missing from emotionInfoMap passes null to QQEmotionDrawableLoader.getDrawable.
     */
    override fun getDrawable(localId: Int, anim: Boolean): Drawable = QQEmotionDrawableLoader.getDrawable(
        emotionInfoMap[localId]
    )

    /**
     * Emptiness is judged by the info map alone, not by orderList.
     */
    override fun isEmpty() = emotionInfoMap.isEmpty()

    override val orderList: MutableList<Int> = mutableListOf()
}
