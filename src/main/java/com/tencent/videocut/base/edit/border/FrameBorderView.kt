/*
 * Border for the frame scene that keeps BorderView's behavior and style, except that
 * Color.TRANSPARENT is passed as the first argument of the style copy.
 */
package com.tencent.videocut.base.edit.border

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class FrameBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BorderView(context, attrs, defStyleAttr) {

    override fun getBorderStyle(): BorderStyle {
        return super.getBorderStyle().copy(Color.TRANSPARENT)
    }

}
