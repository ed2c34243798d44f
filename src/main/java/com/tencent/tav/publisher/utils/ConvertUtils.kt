package com.tencent.tav.publisher.utils

import com.tencent.tavcam.music.model.MusicData
import com.tencent.videocut.module.music.MusicApplyModel

object ConvertUtils {

    /**
     * songMId is always empty and the cover and singer fields get fixed literal strings, since none of
     * them is read from the MusicData.
     */
    fun MusicData.convertToApplyModel(): MusicApplyModel {
        return MusicApplyModel(
            songMId = "",
            songName = name,
            sourceDuration = audioDuration,
            savePath = path,
            selectStartTime = startTime,
            selectDuration = segDuration,
            coverUrl = "coverUrl",
            singerMid = "singerMid",
            singerName = "singerName",
            strFormat = lyricFormat,
            strLyric = lyric,
        )
    }

    /**
     * Only these seven fields carry back; songMId, cover and singer values are dropped.
     */
    fun MusicApplyModel.convertToMusicData(): MusicData {
        return MusicData().apply {
            path = savePath
            name = songName
            startTime = selectStartTime
            segDuration = selectDuration
            audioDuration = sourceDuration
            lyric = strLyric
            lyricFormat = strFormat
        }
    }
}
