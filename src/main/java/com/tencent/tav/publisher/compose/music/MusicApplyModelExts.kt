/*
 * Tiles the selected music segment along a video timeline of length videoTime, creating a fresh
 * AudioModel for each repeat. Each copy starts where the previous one ended, and the final copy is
 * trimmed to fit. For example, videoTime 10000 with selectDuration 4000 gives copies at 0, 4000
 * and 8000, lasting 4000, 4000 and 2000.
 */
package com.tencent.tav.publisher.compose.music

import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.music.MusicApplyModel
import java.util.UUID

fun MusicApplyModel.toAudioModel(videoTime: Long): Map<String, AudioModel> {
    val audios = LinkedHashMap<String, AudioModel>()
    var currentVideoTime = 0L

    // Requiring a positive selectDuration keeps the loop from never advancing; a zero or negative
    // value yields an empty map.
    while (currentVideoTime < videoTime && selectDuration > 0) {
        val audioModel = AudioModel(
            UUID.randomUUID().toString(),
            savePath,
            // 素材原始起始点、时长
            sourceStartTime,
            sourceDuration,
            // 视频轴的起始时间
            currentVideoTime,
            1f,
            1f,
            name = songName,
            selectStartTime = selectStartTime,
            selectDuration = minOf(
                videoTime - currentVideoTime,
                selectDuration
            ),
            lyricInfo = AudioModel.LyricInfo(
                strFormat = strFormat,
                strLyric = strLyric,
                strMatchLyric = strMatchLyric
            ),
            type = AudioModel.Type.MUSIC,
            musicId = songMId,
            coverUrl = musicPointPath
        )

        // Keys are random UUIDs, and LinkedHashMap keeps the copies in timeline order.
        audios[audioModel.id] = audioModel
        currentVideoTime += audioModel.selectDuration
    }

    return audios
}
