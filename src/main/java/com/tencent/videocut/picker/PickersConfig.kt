package com.tencent.videocut.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the picker shows and how much may be chosen. selectType: 1 pictures only, 2 videos only,
 * other values both. selectNumLimit 0 counts videos and pictures apart (maxVideoNum, maxImageNum),
 * else together (maxTotalNum). Durations in microseconds; by default nothing is limited.
 */
@Parcelize
data class PickersConfig(
    val selectType: Int = 3,
    val selectNumLimit: Int = 0,
    val maxVideoNum: Int = Int.MAX_VALUE,
    val maxImageNum: Int = Int.MAX_VALUE,
    val maxTotalNum: Int = Int.MAX_VALUE,
    val minVideoNum: Int = 0,
    val minImageNum: Int = 0,
    val minTotalNum: Int = 0,
    val minDuration: Long = 0L,
    val maxDuration: Long = Long.MAX_VALUE
) : Parcelable
