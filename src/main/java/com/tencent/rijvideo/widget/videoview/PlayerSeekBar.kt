/*
 * Draws a thin seek bar by hand in onDraw without calling the superclass drawing. It paints a
 * translucent full track, then a white fill up to bufferProgress, then a primary-colour fill up to
 * progress, and finally a round thumb at the end of the primary-colour fill.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.util.DensityUtil

class PlayerSeekBar(context: Context?, attrs: AttributeSet?) : androidx.appcompat.widget.AppCompatSeekBar(context, attrs) {

    private val paint = Paint(-0x1)

    private val bgRect = RectF()
    private val bufferRect = RectF()
    private val progressRect = RectF()

    /**
     * Every fill shares one span inset 8dp per side and is scaled against max. For example, with a
     * 24px inset on a 200px view the span is 152px, so progress 50 of max 100 ends at
     * 152*50/100+24 = 100px.
     */
    override fun onDraw(canvas: Canvas) {

        val horizonMargin = DensityUtil.dpToPx(context,8f)

        val width = width.toFloat() - horizonMargin * 2
        val left = horizonMargin
        val right = width + horizonMargin
        // This is the full height, not its midpoint; (height - bar height)/2 and centerY / 2 both
        // centre vertically.
        val centerY = height.toFloat()

        val progressHeight = DensityUtil.dpToPx(context,2F)
        val top = (centerY - progressHeight) / 2
        val bottom = top + progressHeight

        bgRect.set(left, top, right, bottom)
        paint.color = 0x66ffffff
        canvas.drawRoundRect(bgRect, progressHeight, progressHeight, paint)

        // The buffered fill uses progressRect and the played fill below uses bufferRect; drawn in
        // this order, the played fill covers the buffered one.
        val right2 = width * bufferProgress / max + left
        progressRect.set(left, top, right2, bottom)
        paint.color = -0x1
        canvas.drawRoundRect(progressRect, progressHeight, progressHeight, paint)


        val right3 = width * progress / max + left
        bufferRect.set(left, top, right3, bottom)
        paint.color = context.resources.getColor(R.color.colorPrimary)
        canvas.drawRoundRect(bufferRect, progressHeight, progressHeight, paint)

        paint.color = context.resources.getColor(R.color.transparent_gray)

        // A gray circle 1px wider than the white thumb drawn next outlines it.
        canvas.drawCircle(
            right3,
            centerY / 2, DensityUtil.dpToPx(context,6F) + 1f, paint
        )

        paint.color = -0x1

        canvas.drawCircle(
            right3,
            centerY / 2,
            DensityUtil.dpToPx(context,6f),
            paint
        )

    }

    var bufferProgress: Int = 0
        set(value) {
            field = value
            invalidate()
        }
}
