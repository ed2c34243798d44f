/*
 * A RadioButton with the same fixed setup as BizCheckBox: vertical centering, a default left
 * padding, the checkbox button drawable and a shared text size. updateByTheme only switches the
 * text color, so the button drawable from init is used in both modes.
 */
package com.tencent.tkd.topicsdk.widget.biz

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.skinnable.ISkinnableView
import com.tencent.tkd.topicsdk.widget.R

/**
 * 统一样式的RadioButton
 */
class BizRadioButton @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet
) : AppCompatRadioButton(context, attributeSet), ISkinnableView {
    init {
        // Only Gravity.NO_GRAVITY (0) is replaced; an explicit gravity is kept.
        if (gravity == 0) {
            gravity = Gravity.CENTER_VERTICAL
        }
        // 默认设置内容左边距
        val padLeft = if (paddingLeft != 0) paddingLeft else DisplayUtils.toPx(3F, context)
        setPadding(padLeft, paddingTop, paddingRight, paddingBottom)
        buttonDrawable = ContextCompat.getDrawable(context, R.drawable.tkdp_checkbox_style)
        includeFontPadding = false
        // The size is set in px because getDimension has already converted it.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.tkdp_common_item_text_size))
    }

    /**
     * init does not call this, so the text color stays at its default until a theme is applied.
     */
    override fun updateByTheme(isNightMode: Boolean) {
        if (!isNightMode) {
            setTextColor(ContextCompat.getColor(context, R.color.tkdp_common_text_color))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.tkdp_common_text_color_night))
        }
    }

}
