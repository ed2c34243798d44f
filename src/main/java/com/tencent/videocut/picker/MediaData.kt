package com.tencent.videocut.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One picture or video of the media store. type: 0 video, 1 picture; duration in microseconds
 * (0 for pictures); lastModifyTime as the store gives it (seconds).
 */
@Parcelize
data class MediaData(
    val type: Int,
    val mimeType: String = "",
    val width: Int = 0,
    val height: Int = 0,
    val duration: Long = 0L,
    val mediaPath: String = "",
    val fileName: String = "",
    val lastModifyTime: Long = 0L
) : Parcelable
