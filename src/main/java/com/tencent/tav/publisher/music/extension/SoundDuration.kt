/*
 * Gson model for the sound_effect_duration JSON field, in seconds.
 */
package com.tencent.tav.publisher.music.extension

import com.google.gson.annotations.SerializedName

data class SoundDuration(
    @SerializedName("sound_effect_duration") val soundEffectDurationS: Float
)
