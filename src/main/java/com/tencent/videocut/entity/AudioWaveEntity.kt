/*
 * Room row of floats keyed by audioPath and perSecondSample together.
 */
package com.tencent.videocut.entity

import androidx.room.Entity

@Entity(
    tableName = "audioWave",
    primaryKeys = ["audioPath", "perSecondSample"]
)
data class AudioWaveEntity(
    val audioPath: String,
    val perSecondSample: Int,
    val data: List<Float>
)
