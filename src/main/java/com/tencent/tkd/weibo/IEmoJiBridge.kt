package com.tencent.tkd.weibo

import android.graphics.drawable.Drawable

/** The host's emoji: their drawables by keyword, and the pattern that finds keywords in text. */
interface IEmoJiBridge {
    val emoJiMatchPattern: String

    fun getEmoJiDrawableByText(text: String): Drawable?
}
