package com.tencent.videocut.widget

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import com.tencent.tavcut.app.R

/**
 * 标签样式
 *
 * @property textColor 文字颜色
 * @property bold 是否加粗
 * @property textSize 文字字体大小
 * @property bgColor 背景颜色
 * @property paddingLeft 左侧padding
 * @property paddingRight 右侧padding
 * @property paddingTop 顶部padding
 * @property paddingBottom 底部padding
 */
data class TagStyle(
    val textColor: Int,
    val bold: Boolean,
    val textSize: Float,
    val bgColor: Int,
    var paddingLeft: Int = 0, // 左侧padding
    var paddingRight: Int = 0,
    var paddingTop: Int = 0,
    var paddingBottom: Int = 0
) {

    companion object {

        /**
         * 创建默认的样式
         *
         * @param res 资源
         */
        fun createDefaultStyle(res: Resources): TagStyle {
            // Only the text size comes from resources; every padding stays 0.
            return TagStyle(
                textColor = Color.WHITE,
                bold = false,
                textSize = res.getDimension(R.dimen.tagview_tag_default_text_size),
                bgColor = Color.GRAY,
                paddingLeft = 0,
                paddingRight = 0
            )
        }

    }

    /**
     * 应用到文字的绘制画笔上
     *
     * @param paint 绘制文字的画笔
     */
    fun applyTextStyle(paint: Paint) {
        // Only bold, color and size are set, so any other paint settings carry over from earlier
        // use.
        paint.isFakeBoldText = bold
        paint.color = textColor
        paint.textSize = textSize
    }

    /**
     * Only the color changes; the paint's fill mode and other settings are left as they are.
     */
    fun applyBgStyle(paint: Paint) {
        paint.color = bgColor
    }

}
