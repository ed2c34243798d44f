/*
 * Maps a music apply model to a PlayItem from its songMId and savePath.
 */
package com.tencent.tav.publisher.music

import com.tencent.tav.publisher.music.model.PlayItem
import com.tencent.videocut.module.music.MusicApplyModel

/**
 * MusicApplyModel转换为PlayItem
 */
fun MusicApplyModel.toPlayItem(): PlayItem {
    return PlayItem(songMId, savePath)
}
