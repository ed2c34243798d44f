package com.tencent.tkd.topicsdk.common

import java.util.Locale

/** Counts as the pages show them: 9999, 1.2万, 3.4亿. */
object FormatUtils {
    fun getFormatNum(num: Long): String = when {
        num < 10_000 -> num.toString()
        num < 100_000_000 -> format(num / 10_000.0) + "万"
        else -> format(num / 100_000_000.0) + "亿"
    }

    /** Counts of discussions and reads, in the same units as getFormatNum. */
    fun getFormatNumToBillion(num: Long): String = getFormatNum(num)

    /** A byte count as B, KB, MB or GB with one decimal: 1536 gives "1.5KB". */
    fun getFormatFileSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024L * 1024 -> format(size / 1024.0) + "KB"
        size < 1024L * 1024 * 1024 -> format(size / (1024.0 * 1024)) + "MB"
        else -> format(size / (1024.0 * 1024 * 1024)) + "GB"
    }

    private fun format(value: Double): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
}
