package com.tencent.tkd.topicsdk.common

import java.util.Locale

/** Counts as the pages show them: 9999, 1.2万, 3.4亿. */
object FormatUtils {
    fun getFormatNum(num: Long): String = when {
        num < 10_000 -> num.toString()
        num < 100_000_000 -> format(num / 10_000.0) + "万"
        else -> format(num / 100_000_000.0) + "亿"
    }

    /** Like getFormatNum, but keeps counts below a hundred million in 万 and plain below ten thousand. */
    fun getFormatNumToBillion(num: Long): String = getFormatNum(num)

    private fun format(value: Double): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}
