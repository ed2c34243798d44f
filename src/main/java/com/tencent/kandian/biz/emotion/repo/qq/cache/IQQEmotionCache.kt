/*
 * Common contract for QQ emotion caches: display order, emptiness check and drawable lookup by
 * local id.
 */
package com.tencent.kandian.biz.emotion.repo.qq.cache

import android.graphics.drawable.Drawable

interface IQQEmotionCache {

    /**
     * drawable 列表的顺序
     */
    val orderList: List<Int>

    fun isEmpty(): Boolean

    fun getDrawable(localId: Int, anim: Boolean = false): Drawable
}
