package com.tencent.videocut.timeline.widget.dragdrop

/**
 * A view whose edges a finger drags: its id, its edges and their bounds, in pixels from time 0.
 */
interface IDragView {
    val dragId: String
    var startPosition: Int
    var endPosition: Int
    val minStartPosition: Int
    val maxEndPosition: Int
    val minWidth: Int

    fun refreshContent()
}
