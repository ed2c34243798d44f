/*
 * A CheckBox with a fixed look: vertical centering, a default left padding, a shared button
 * drawable and a shared text size, set up once in init. updateByTheme swaps both the button
 * drawable and the text color between the day and night resources.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R

/**
 * 统一样式的CheckBox
 */
class BizCheckBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet
) : AppCompatCheckBox(context, attrs), ISkinnableView {

    init {
        // Gravity is replaced only when it is 0, which is Gravity.NO_GRAVITY; any other gravity is
        // kept.
        if (gravity == 0) {
            gravity = Gravity.CENTER_VERTICAL
        }
        // 默认设置内容左边距
        val padLeft = if (paddingLeft != 0) paddingLeft else DisplayUtils.toPx(3F, context)
        setPadding(padLeft, paddingTop, paddingRight, paddingBottom)
        buttonDrawable = ContextCompat.getDrawable(context, R.drawable.tkdp_checkbox_style)
        includeFontPadding = false
        // getDimension already returns pixels, so the size is set in px to avoid scaling it twice.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tkdp_common_item_text_size))
    }

    /**
     * init never calls this, so the text color stays at its default until a theme is applied.
     */
    override fun updateByTheme(isNightMode: Boolean) {
        if (!isNightMode) {
            buttonDrawable = ContextCompat.getDrawable(context, R.drawable.tkdp_checkbox_style)
            setTextColor(ContextCompat.getColor(context, R.color.tkdp_common_text_color))
        } else {
            buttonDrawable = ContextCompat.getDrawable(context, R.drawable.tkdp_checkbox_style_night)
            setTextColor(ContextCompat.getColor(context, R.color.tkdp_common_text_color_night))
        }
    }

}
