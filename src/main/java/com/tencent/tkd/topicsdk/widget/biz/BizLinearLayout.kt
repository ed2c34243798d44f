/*
 * Concrete layout that reads its XML attributes and then applies the day theme once at
 * construction.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet

/**
 * 全功能性的BizLinearLayout
 */
class BizLinearLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : AbsBizLinearLayout(context, attrs) {
    init {
        initAttrs()
        updateByTheme(false)
    }
}
