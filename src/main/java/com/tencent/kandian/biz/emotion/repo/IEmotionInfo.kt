/*
 * Contract for an emotion entry that supplies its display drawable.
 */
package com.tencent.kandian.biz.emotion.repo

import android.graphics.drawable.Drawable

interface IEmotionInfo {

    fun getDrawable(): Drawable
}
