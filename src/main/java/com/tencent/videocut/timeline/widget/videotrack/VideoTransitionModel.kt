/*
 * Holds one transition at a track position, keyed by a fresh random UUID unless one is passed.
 */
package com.tencent.videocut.timeline.widget.videotrack

import java.util.UUID

data class VideoTransitionModel(
    val uuid: String = UUID.randomUUID().toString(),
    val position: Int,
    val data: TransitionData?,
    val drawData: DrawData = DrawData(-1)
)
