package com.tencent.tavcam.uibusiness.camera.lyric

/**
 * The lyric's play state for the camera's music: 1 prepared, 2 started (at startTime ms of the
 * track), 3 stopped.
 */
data class LyricState(val state: Int, val startTime: Int = 0)
