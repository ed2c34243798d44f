/*
 * A text view with the fixed common secondary text colors for day and night, applied in day mode
 * at construction.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.tencent.tkd.topicsdk.widget.R

/**
 * 次要信息及文本
 */
class BizSecondaryTextView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : AbsBizTextView(context, attrs) {
    init {
        initAttrs()
        // Set after initAttrs, so these colors replace any text colors given in XML.
        setSkinnableTextColor(
                ContextCompat.getColor(context, R.color.tkdp_common_text_secondary_color),
                ContextCompat.getColor(context, R.color.tkdp_common_text_secondary_color_night))
        updateByTheme(false)
    }

}
