package com.tencent.videocut.module.music

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The music put on a video: the song (id, name, cover, singer, lyric), its downloaded file (savePath) and
 * beat-point file (musicPointPath), the source range of the file and the part of it that is selected. Times in
 * milliseconds.
 */
@Parcelize
data class MusicApplyModel(
    val songMId: String = "",
    val songName: String = "",
    val savePath: String = "",
    val sourceStartTime: Long = 0L,
    val sourceDuration: Long = 0L,
    val selectStartTime: Long = 0L,
    val selectDuration: Long = 0L,
    val coverUrl: String = "",
    val singIndex: Int = 0,
    val singerMid: String = "",
    val singerName: String = "",
    val strFormat: String = "",
    val strLyric: String = "",
    val strMatchLyric: String = "",
    val musicPointPath: String = ""
) : Parcelable
