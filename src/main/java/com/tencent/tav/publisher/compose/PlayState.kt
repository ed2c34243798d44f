/*
 * Holds playback state: a play flag starting true, a plain video time, and current and seek times
 * that stay null until set.
 */
package com.tencent.tav.publisher.compose

import androidx.lifecycle.MutableLiveData

data class PlayState(
    val playStatus: MutableLiveData<Boolean> = MutableLiveData(true),
    var videoTimeUs: Long = 0,
    val currentPlayTimeUs: MutableLiveData<Long?> = MutableLiveData(),
    val seekPlayTimeUs: MutableLiveData<Long?> = MutableLiveData()
)
