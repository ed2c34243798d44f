/*
 * Reads a sound effect's duration from a material's JSON reserve field and turns a material into a
 * PlayItem.
 */
package com.tencent.tav.publisher.music.extension

import com.tencent.tav.publisher.music.model.PlayItem
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.utils.GsonUtils
import com.tencent.videocut.utils.TimeUtils

/**
 * Parses reserve[21] as SoundDuration and returns 0 if that fails. Otherwise the seconds value is
 * raised to at least minDurationS and converted to microseconds, for example 0.5 s with a minimum
 * of 1 gives 1 s.
 */
fun MaterialEntity.getSoundDurationUs(minDurationS: Float = 0F): Long {
    val soundDuration = GsonUtils.json2Obj(reserve[21], SoundDuration::class.java)
    return if (soundDuration == null) {
        0L
    } else {
        val durationS = maxOf(soundDuration.soundEffectDurationS, minDurationS)
        TimeUtils.sToUs(durationS).toLong()
    }
}

fun MaterialEntity.toPlayItem(): PlayItem {
    return PlayItem(id, nonNullDownloadInfo.savePath)
}
