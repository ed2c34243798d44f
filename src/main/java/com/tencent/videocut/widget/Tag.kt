/*
 * Holds one tag's text, its optional own style and its laid-out text and background rectangle, and
 * draws them onto a canvas. createTextLayout must run first, because drawText and drawBg draw
 * nothing while staticLayout is null. Nothing here sets bgRectF, so both draw calls use whatever
 * rectangle it holds. Padding and paint settings come from the tag's own style when it has one,
 * otherwise from the default style passed to each call.
 */
package com.tencent.videocut.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils

/**
 * 标签视图的一个item
 */
data class Tag(
    val text: CharSequence,
    val style: TagStyle? = null,
    var staticLayout: StaticLayout? = null,
    val bgRectF: RectF = RectF()
) {

    /**
     * 创建文字layout
     *
     * @param textPaint 绘制文字的画笔
     * @param maxWidth 最大的宽度
     * @param defaultStyle tag的默认样式
     */
    fun createTextLayout(textPaint: TextPaint, maxWidth: Int, defaultStyle: TagStyle): StaticLayout {
        // The default style is applied first, then the tag's own style overwrites colour, size and
        // bold, so per-tag settings win.
        defaultStyle.applyTextStyle(textPaint)
        style?.applyTextStyle(textPaint)

        // The desired width is rounded up so the text is never clipped, e.g. 52.3 px becomes 53.
        var textWidth = Math.ceil(StaticLayout.getDesiredWidth(text, textPaint).toDouble()).toFloat().toInt()
        // Capped so that text plus horizontal padding fits in maxWidth, e.g. maxWidth 100 with
        // paddings 8 and 8 gives at most 84.
        textWidth = Math.min(textWidth, maxWidth - getPaddingLeft(defaultStyle) - getPaddingRight(defaultStyle))

        // On API 23 and above the builder lays out one centred line, cut with an end ellipsis at
        // textWidth.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(true)
                .setMaxLines(1)
                .setEllipsize(TextUtils.TruncateAt.END)
                .setEllipsizedWidth(textWidth)
                .build()
        } else {
            // 通过反射使用带maxLines参数的构造函数，失败时退回到公开的构造函数
            try {
                // Looks up a constructor that also takes a text direction and a max-lines count;
                // the final argument 1 keeps the text to one line.
                val constructor = StaticLayout::class.java.getConstructor(
                    CharSequence::class.java,
                    Int::class.java,
                    Int::class.java,
                    TextPaint::class.java,
                    Int::class.java,
                    Layout.Alignment::class.java,
                    TextDirectionHeuristic::class.java,
                    Float::class.java,
                    Float::class.java,
                    Boolean::class.java,
                    TextUtils.TruncateAt::class.java,
                    Int::class.java,
                    Int::class.java
                )
                constructor.isAccessible = true
                constructor.newInstance(
                    text,
                    0,
                    text.length,
                    textPaint,
                    textWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    TextDirectionHeuristics.FIRSTSTRONG_LTR,
                    1.0f,
                    0.0f,
                    true,
                    TextUtils.TruncateAt.END,
                    textWidth,
                    1
                )
            } catch (ignore: Throwable) {
                // The public constructor has no max-lines argument and only ellipsizes at
                // textWidth.
                StaticLayout(
                    text,
                    0,
                    text.length,
                    textPaint,
                    textWidth,
                    Layout.Alignment.ALIGN_CENTER,
                    1.0f,
                    0.0f,
                    true,
                    TextUtils.TruncateAt.END,
                    textWidth
                )
            }
        }

        // Kept on the tag so that the draw methods can reuse it.
        this.staticLayout = staticLayout
        return staticLayout
    }

    /**
     * 绘制文字
     *
     * @param canvas 画布
     * @param textPaint 画笔
     * @param defaultStyle 默认的tag样式
     */
    fun drawText(canvas: Canvas?, textPaint: TextPaint, defaultStyle: TagStyle) {
        // A null canvas draws nothing.
        canvas ?: return
        staticLayout?.let {
            defaultStyle.applyTextStyle(textPaint)
            style?.applyTextStyle(textPaint)
            // Saving and restoring keeps the translation from shifting whatever is drawn after
            // this tag.
            val saveCount = canvas.save()
            canvas.translate(
                bgRectF.left + getPaddingLeft(defaultStyle).toFloat(),
                bgRectF.top + getPaddingTop(defaultStyle).toFloat()
            )
            it.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 绘制背景
     *
     * @param canvas 画布
     * @param paint 画笔
     * @param defaultStyle 默认的tag样式
     */
    fun drawBg(canvas: Canvas?, paint: Paint, defaultStyle: TagStyle) {
        canvas ?: return
        staticLayout?.let {
            defaultStyle.applyBgStyle(paint)
            style?.applyBgStyle(paint)
            // A corner radius of half the height gives rounded ends, e.g. a height of 40 gives a
            // radius of 20.
            canvas.drawRoundRect(bgRectF, bgRectF.height() / 2f, bgRectF.height() / 2f, paint)
        }
    }

    /**
     * 测量tag的宽度
     *
     * @param textWidth 文字的测量宽度
     * @param defaultStyle tag默认样式
     */
    fun measureWidth(textWidth: Int, defaultStyle: TagStyle): Int {
        // This reverses the cap in createTextLayout, e.g. text 84 plus paddings 8 and 8 gives 100.
        return textWidth + getPaddingLeft(defaultStyle) + getPaddingRight(defaultStyle)
    }

    fun measureHeight(textHeight: Int, defaultStyle: TagStyle): Int {
        return textHeight + getPaddingTop(defaultStyle) + getPaddingBottom(defaultStyle)
    }

    /**
     * When the tag has its own style, that style's padding is used even if it is 0, and the
     * default is ignored.
     */
    private fun getPaddingLeft(defaultStyle: TagStyle) = style?.paddingLeft ?: defaultStyle.paddingLeft
    private fun getPaddingRight(defaultStyle: TagStyle) = style?.paddingRight ?: defaultStyle.paddingRight
    private fun getPaddingTop(defaultStyle: TagStyle) = style?.paddingTop ?: defaultStyle.paddingTop
    private fun getPaddingBottom(defaultStyle: TagStyle) = style?.paddingBottom ?: defaultStyle.paddingBottom
}
