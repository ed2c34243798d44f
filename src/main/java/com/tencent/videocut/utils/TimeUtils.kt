package com.tencent.videocut.utils

import java.util.Locale

/**
 * Time unit conversions (seconds, milliseconds, microseconds) and duration text.
 */
object TimeUtils {

    @JvmStatic
    fun currentTimeUs(): Long = System.currentTimeMillis() * 1000

    @JvmStatic
    fun msToUs(ms: Long): Long = ms * 1000

    @JvmStatic
    fun usToMs(us: Long): Long = us / 1000

    @JvmStatic
    fun sToUs(s: Long): Long = s * 1000 * 1000

    @JvmStatic
    fun sToUs(s: Float): Float = s * 1000 * 1000

    /**
     * Microseconds as "mm:ss", whole seconds rounded down: 65_500_000 gives "01:05"; none gives "00:00".
     */
    @JvmStatic
    fun formatDuration(us: Long?): String {
        val seconds = ((us ?: 0L) / 1000 / 1000).coerceAtLeast(0)
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
