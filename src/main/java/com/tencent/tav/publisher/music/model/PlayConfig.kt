/*
 * Mutable playback state whose defaults mean nothing selected, stopped and not ready.
 */
package com.tencent.tav.publisher.music.model

data class PlayConfig(
    var playTimeUs: Long = 0,
    var durationUs: Long = 0,
    var isPlaying: Boolean = false,
    var selectResId: String? = null,
    var isReady: Boolean = false
)
