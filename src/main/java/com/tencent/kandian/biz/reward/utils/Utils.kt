package com.tencent.kandian.biz.reward.utils

import java.util.Calendar

object Utils {
    /** True when both instants fall on the same calendar day of this device's time zone. */
    @JvmStatic
    fun isSameDayOfMillis(first: Long, second: Long): Boolean {
        val a = Calendar.getInstance().apply { timeInMillis = first }
        val b = Calendar.getInstance().apply { timeInMillis = second }
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
