package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet

/** A short label of the theme (such as "创建") on its rounded, pressable background. */
class TwoWordsTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsBizTextView(context, attrs) {
    init {
        initAttrs()
        updateByTheme(false)
    }
}
