/*
 * Contract for one group of emotions: its list, lookup by desc, the fixed list size for a desc it
 * holds, and its tab icon. The manager queries caches through it in order.
 */
package com.tencent.kandian.biz.emotion.repo.kd.cache

import android.graphics.Point
import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.repo.kd.data.RIJBaseEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.data.emotionsize.IRIJEmotionSize

interface IRIJEmotionCache {

    val emotionSize: IRIJEmotionSize
    fun getEmotionList(): List<RIJBaseEmotionInfo>
    fun getEmotionInfoByDesc(desc: String): RIJBaseEmotionInfo?
    fun getEmotionSizeInList(desc: String?): Point?
    fun getTabDrawable(): Drawable
}
