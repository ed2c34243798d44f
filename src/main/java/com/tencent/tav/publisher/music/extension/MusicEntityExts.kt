/*
 * Converts a MusicEntity into the apply model and the PlayItem used for playback.
 */
package com.tencent.tav.publisher.music.extension

import com.tencent.tav.publisher.music.model.PlayItem
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.MusicApplyModel

/**
 * The model covers the whole song: start 0, with selected and source duration both equal to
 * songDuration. A null singerMid becomes empty, and the audio and music-point paths come from
 * their download infos.
 */
fun MusicEntity.toMusicApplyModel(): MusicApplyModel {
    return MusicApplyModel(
        songMId = songMId,
        songName = songName,
        selectDuration = songDuration,
        savePath = getNonNullDownloadInfo().savePath,
        selectStartTime = 0,
        sourceDuration = songDuration,
        coverUrl = albumUrl,
        singIndex = 0,
        singerMid = singerMid ?: "",
        singerName = singerName,
        strFormat = strFormat,
        strLyric = strLyric,
        strMatchLyric = strMatchLyric,
        musicPointPath = getNonNullMusicPointDownloadInfo().savePath,
    )
}

/**
 * Keyed by songMId, so it lines up with selectResId matching in the adapter.
 */
fun MusicEntity.toPlayItem(): PlayItem {
    return PlayItem(songMId, getNonNullDownloadInfo().savePath)
}
