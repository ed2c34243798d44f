/*
 * Draws one clip of the video track as a row of square thumbnail cells, with its first tag and,
 * when the clip is selected, a frame and two trim sliders. bind must run before any other member,
 * since every getter reads the lateinit model; it also copies the clip's edges into the drag
 * positions. cellTimes and onDraw share one grid: cells are laid every cellWidth pixels from the
 * start of the source at the clip's speed. Only the cells that overlap the visible window,
 * leftOffset to leftOffset + width, are listed and drawn, so a trim moves which cells show.
 */
package com.tencent.videocut.timeline.widget.videotrack

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import com.tencent.videocut.timeline.widget.dragdrop.IDragView
import com.tencent.videocut.utils.DensityUtils
import kotlin.math.ceil

/**
 * One clip of the video track: a row of square thumbnail cells of its selected part, its tags (speed),
 * and when selected a frame with a slider at each edge that trims it.
 */
@SuppressLint("ViewConstructor")
class VideoTrackTimelineView(context: Context, private val container: VideoTrackContainerView) :
    View(context), IDragView {

    lateinit var model: VideoTrackModel
        private set

    val uuid: String get() = model.uuid

    override val dragId: String get() = model.uuid
    override var startPosition: Int = 0
    override var endPosition: Int = 0
    override val minStartPosition: Int get() = model.minLeftMargin
    /**
     * This is the right edge the source would reach if the clip were played to its end, so a drag
     * can't stretch the clip past its last frame.
     */
    override val maxEndPosition: Int get() = model.minLeftMargin + model.sourceWidth
    override val minWidth: Int get() = container.minClipWidth

    private val cellPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val placeholderPaint = Paint().apply { color = Color.DKGRAY }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = DensityUtils.dp2px(2f).toFloat()
    }
    private val sliderPaint = Paint().apply { color = Color.WHITE }
    private val tagPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = DensityUtils.dp2px(10f).toFloat()
    }
    private val dst = Rect()

    /** Ids of the cells drawn: their times of the source, in µs. */
    val cellTimes: List<Long>
        get() {
            val scale = container.scaleCalculator ?: return emptyList()
            val cell = cellWidth
            // Example: with cell 50, leftOffset 120 and width 200, first is 2 and last is ceil(320
            // / 50) = 7. That gives cells 2 to 6, five times in all.
            val first = model.leftOffset / cell
            val last = ceil((model.leftOffset + model.width).toDouble() / cell).toInt()
            // Each k * cell is a pixel position in the source laid out at the clip's speed. Its
            // time is multiplied by speed to get source µs, then added to the source start.
            return (first until last).map { k ->
                model.sourceData.timeData.sourceStartTimeUs +
                    (scale.translatePxToTimeUs(k * cell) * model.sourceData.speed).toLong()
            }
        }

    /**
     * The view's height is used, or the container's track height before layout. The floor of 1
     * keeps the divisions and modulo by cell from hitting zero.
     */
    private val cellWidth: Int get() = (if (height > 0) height else container.trackHeight).coerceAtLeast(1)

    fun bind(model: VideoTrackModel) {
        this.model = model
        startPosition = model.leftMargin
        endPosition = model.endPosition
        invalidate()
    }

    val isClipSelected: Boolean get() = model.sourceData.drawData.isSelected

    override fun refreshContent() {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val provider = container.thumbnailProvider
        val cell = cellWidth
        // Shifts the first cell left by the part of it cut off by the trim. In the example,
        // leftOffset 120 gives -20, so cell 2 spans -20 to 30.
        val firstX = -(model.leftOffset % cell)
        cellTimes.forEachIndexed { i, timeUs ->
            dst.set(firstX + i * cell, 0, firstX + (i + 1) * cell, height)
            val bitmap = provider?.getThumbnail(model.uuid, model.sourceData.path, timeUs)
            // A dark placeholder is drawn when there is no provider or no thumbnail for that time
            // yet.
            if (bitmap == null) canvas.drawRect(dst, placeholderPaint) else canvas.drawBitmap(bitmap, null, dst, cellPaint)
        }
        model.sourceData.drawData.tagList.firstOrNull()?.let {
            // The text starts just past the left slider, with its baseline half a text size above
            // the bottom.
            canvas.drawText(it.text, sliderWidth + tagPaint.textSize / 2, height - tagPaint.textSize / 2, tagPaint)
        }
        if (isClipSelected) {
            // The rectangle is inset by half the stroke so that the whole stroke stays inside the
            // view.
            val half = framePaint.strokeWidth / 2
            canvas.drawRect(RectF(half, half, width - half, height - half), framePaint)
            canvas.drawRect(0f, 0f, sliderWidth.toFloat(), height.toFloat(), sliderPaint)
            canvas.drawRect((width - sliderWidth).toFloat(), 0f, width.toFloat(), height.toFloat(), sliderPaint)
        }
    }

    companion object {
        /** The touch width of each slider, in pixels. */
        val sliderWidth: Int get() = DensityUtils.dp2px(12f)
    }
}
