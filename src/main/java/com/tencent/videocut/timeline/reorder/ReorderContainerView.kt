/*
 * Shows the clips as a row of equal square cells, each with its clip's frame at the selected start
 * time, and lets one cell be dragged to a new slot. initial registers with a thumbnail provider,
 * whose callbacks rebind cells. submitList builds or reuses one cell per clip, and scrollToTarget
 * shifts the row so a given clip lies under a point. startDrag marks the dragged cell.
 * onTouchEvent then moves it and, on release, reports the slot under the finger. startX and
 * dragIndex are shared by layout, hit-testing and dragging, so they must agree with the laid-out
 * cells.
 */
package com.tencent.videocut.timeline.reorder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.videocut.timeline.widget.videotrack.ClipModel
import com.tencent.videocut.timeline.widget.videotrack.IThumbnailProvider
import com.tencent.videocut.timeline.widget.videotrack.IViewThumbnailGeneratedListener
import com.tencent.videocut.utils.DensityUtils

/**
 * The clips as a row of square cells, one per clip, while a long-pressed clip is moved: the dragged
 * cell follows the finger, and where it is let go gives the clip's new index.
 */
class ReorderContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var thumbnailProvider: IThumbnailProvider? = null
    private var reorderListener: ReorderListener? = null
    private var clips: List<ClipModel> = emptyList()
    private val cells = mutableListOf<ImageView>()

    private val cellSize = DensityUtils.dp2px(50f)
    private val cellGap = DensityUtils.dp2px(4f)

    /** Where the first cell starts, in pixels. */
    private var startX = 0
    /**
     * -1 means no drag is running; onTouchEvent then finds no cell and returns false, so touches
     * pass through.
     */
    private var dragIndex = -1

    /**
     * Frames reported for an id that matches no clip's uuid are ignored; a match rebinds only that
     * cell.
     */
    private val thumbListener = IViewThumbnailGeneratedListener { id, _, _ ->
        val index = clips.indexOfFirst { it.uuid == id }
        if (index >= 0) bindCell(index)
    }

    fun initial(provider: IThumbnailProvider) {
        // Unregisters from the previous provider first, so callbacks come from only the current
        // one.
        thumbnailProvider?.unRegisterListener(thumbListener)
        thumbnailProvider = provider
        provider.registerListener(thumbListener)
    }

    fun setReorderListener(listener: ReorderListener) {
        reorderListener = listener
    }

    fun submitList(list: List<ClipModel>) {
        // A copy is kept, so later changes to the caller's list cannot shift the indices that the
        // cells map to.
        clips = list.toList()
        // Surplus cells are removed from the end and the rest are reused, so cell i always shows
        // clip i.
        while (cells.size > clips.size) removeView(cells.removeAt(cells.size - 1))
        while (cells.size < clips.size) {
            val cell = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(Color.DKGRAY)
            }
            cells.add(cell)
            addView(cell, LayoutParams(cellSize, cellSize))
        }
        // Every cell is rebound because a reused cell may still hold another clip's frame.
        clips.indices.forEach { bindCell(it) }
        layoutCells()
    }

    /**
     * Places the row so that the cell of [uuid] lies under [point]; its index, or -1 when no clip has that
     * id.
     */
    fun scrollToTarget(uuid: String, point: Point): Int {
        val index = clips.indexOfFirst { it.uuid == uuid }
        if (index < 0) return -1
        // Puts the cell's centre at point.x. For example, with cellSize 100, gap 8, index 2 and x
        // 500: startX = 500 - 216 - 50 = 234, so the cell spans 450 to 550.
        startX = point.x - index * (cellSize + cellGap) - cellSize / 2
        layoutCells()
        return index
    }

    fun startDrag(index: Int) {
        dragIndex = index
        // An index with no cell still sets dragIndex, but onTouchEvent then ignores touches.
        cells.getOrNull(index)?.apply {
            scaleX = DRAG_SCALE
            scaleY = DRAG_SCALE
            // Brings the enlarged cell to the front so it draws over its neighbours; layout order
            // still follows the cells list.
            bringToFront()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cell = cells.getOrNull(dragIndex) ?: return false
        val cellLeft = startX + dragIndex * (cellSize + cellGap)
        when (event.actionMasked) {
            // Keeps the cell's centre under the finger: with cellLeft 450, cellSize 100 and x 620,
            // the translation is 120 and the centre is at 620.
            MotionEvent.ACTION_MOVE -> cell.translationX = event.x - cellLeft - cellSize / 2f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The uuid is read before dragIndex is reset below.
                val uuid = clips[dragIndex].uuid
                // The slot is the one under the finger. With startX 234, a step of 108 and x 620:
                // 386 / 108 = 3.57, which gives 3. A finger left of the row or past its end is
                // clamped to the first or last index.
                val target = ((event.x - startX) / (cellSize + cellGap)).toInt().coerceIn(0, clips.size - 1)
                // The cell is reset before the listener runs, so it rests in its slot whatever the
                // listener does next.
                cell.translationX = 0f
                cell.scaleX = 1f
                cell.scaleY = 1f
                dragIndex = -1
                reorderListener?.onExitReorder(uuid, target)
            }
        }
        return true
    }

    private fun bindCell(index: Int) {
        val clip = clips[index]
        val bitmap = thumbnailProvider?.getThumbnail(clip.uuid, clip.path, clip.timeData.selectStartTimeUs)
        // A missing frame clears the cell; the provider reads it in the background and
        // thumbListener rebinds the cell later.
        if (bitmap != null) cells[index].setImageBitmap(bitmap) else cells[index].setImageDrawable(null)
    }

    private fun layoutCells() {
        cells.forEachIndexed { i, cell ->
            (cell.layoutParams as LayoutParams).apply {
                leftMargin = startX + i * (cellSize + cellGap)
                topMargin = 0
            }
            // The margins change in place, so a layout request is needed for them to take effect.
            cell.requestLayout()
        }
    }

    companion object {
        private const val DRAG_SCALE = 1.1f
    }
}
