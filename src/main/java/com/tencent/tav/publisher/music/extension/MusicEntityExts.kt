package com.tencent.tav.publisher.music.extension

import com.tencent.tav.publisher.music.model.PlayItem
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.module.music.MusicApplyModel

/**
 * The whole song is selected, starting at 0 for songDuration. A null singerMid becomes "".
 * strPointUrl receives a local save path.
 */
fun MusicEntity.toMusicApplyModel(): MusicApplyModel {
    return MusicApplyModel(
        id = songMId,
        title = songName,
        duration = songDuration,
        localPath = nonNullDownloadInfo.savePath,
        selectStartTime = 0,
        songDuration = songDuration,
        coverUrl = albumUrl,
        singIndex = 0,
        singerMid = singerMid ?: "",
        singerName = singerName,
        strFormat = strFormat,
        strLyric = strLyric,
        strMatchLyric = strMatchLyric,
        strPointUrl = nonNullMusicPointDownloadInfo.savePath,
    )
}

fun MusicEntity.toPlayItem(): PlayItem {
    return PlayItem(songMId, nonNullDownloadInfo.savePath)
}
