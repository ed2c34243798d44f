package com.tencent.videocut.timeline.widget.dragdrop

/** A point a dragged edge snaps to: its time, its position in pixels, whose it is. */
data class AttractPoint(val timeUs: Long, val position: Int, val id: String, val isStart: Boolean)

/** A row of the drag-drop layer. */
class TrackModel
