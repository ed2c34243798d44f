/*
 * Border for multimedia views whose frame color comes from the theme attribute
 * tavcut_base_primaryColor, resolved through the context; the rest of the style comes from
 * BorderView.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.util.AttributeSet

import com.tencent.tavcut.app.R
import com.tencent.videocut.utils.attrToResId

class MultiMediaBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    override fun getBorderStyle(): BorderStyle {
        return super.getBorderStyle().copy(
            framColor = resources.getColor(R.attr.tavcut_base_primaryColor.attrToResId(context))
        )
    }
}
