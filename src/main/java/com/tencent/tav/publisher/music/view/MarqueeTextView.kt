/*
 * Reports itself as always focused, so focus-dependent TextView behaviour such as marquee
 * scrolling keeps running without real focus.
 */
package com.tencent.tav.publisher.music.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr) {
    override fun isFocused(): Boolean {
        return true
    }
}
