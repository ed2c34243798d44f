package com.tencent.videocut.timeline.reorder

import android.graphics.Point

/** A clip is lifted at [point] to be moved ([onEnterReorder]), and dropped at [targetIndex] ([onExitReorder]). */
interface ReorderListener {
    fun onEnterReorder(uuid: String, point: Point)

    fun onExitReorder(uuid: String, targetIndex: Int)
}

/** A long press on the clip [uuid] at [touchPoint]. */
interface ClipItemLongClickListener {
    fun onLongClick(uuid: String, touchPoint: Point)
}
