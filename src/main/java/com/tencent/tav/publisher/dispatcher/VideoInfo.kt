/*
 * Value holder for a video's path, dimensions, size and duration in milliseconds.
 */
package com.tencent.tav.publisher.dispatcher

data class VideoInfo(
    val videoPath: String,
    val width: Int,
    val height: Int,
    val videoSize: Long,
    val durationMs: Long
)
