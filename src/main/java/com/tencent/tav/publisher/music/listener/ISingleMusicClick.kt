/*
 * Callback for tapping a music item and for applying it over a chosen time range.
 */
package com.tencent.tav.publisher.music.listener

import com.tencent.videocut.entity.MusicEntity

interface ISingleMusicClick {
    fun onMusicClick(entity: MusicEntity)

    fun onMusicApply(entity: MusicEntity, selectStartTime: Long, selectDuration: Long)
}
