package com.tencent.videocut.timeline.widget.dragdrop

import android.view.View
import kotlin.math.abs

/**
 * Moves the edges of a dragged view: within its bounds, snapped to the layer's attract points near by,
 * and has the layer redraw it.
 */
open class PositionChangedHandler(val scrollView: IDragDropScrollView) {

    open fun onSliderDown() {
        scrollView.onSliderDown()
    }

    /** Moves the left ([isLeft]) or right edge of [dragView] to [position]. */
    open fun onMove(dragView: IDragView, isLeft: Boolean, position: Int) {
        val attracted = attract(dragView.dragId, position)
        if (isLeft) {
            dragView.startPosition =
                attracted.coerceAtMost(dragView.endPosition - dragView.minWidth).coerceAtLeast(dragView.minStartPosition)
        } else {
            dragView.endPosition =
                attracted.coerceAtLeast(dragView.startPosition + dragView.minWidth).coerceAtMost(dragView.maxEndPosition)
        }
        scrollView.refreshSingleDragView(dragView)
    }

    /** The move ended ([isUp]: the finger left), [positionOffset] pixels from where it began. */
    open fun onMoveEnd(positionOffset: Int, isUp: Boolean, view: View, isLeft: Boolean) {
        if (isUp) {
            scrollView.setAdsorbedPoint(null, null)
            scrollView.onSliderUp(positionOffset, view)
        }
    }

    private fun attract(id: String, position: Int): Int {
        val minDistance = scrollView.minAttractDistance
        val point = scrollView.getAttractPoints(id)
            .filter { abs(it.position - position) <= minDistance }
            .minByOrNull { abs(it.position - position) } ?: return position
        return point.position
    }
}
