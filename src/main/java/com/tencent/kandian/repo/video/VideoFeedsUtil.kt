package com.tencent.kandian.repo.video

import java.util.Locale

/** Helpers of the video cards of the feed. */
object VideoFeedsUtil {

    /** A play count as the cards show it: as is below ten thousand, else in 万 (10^4) or 亿 (10^8) with one decimal. */
    @JvmStatic
    fun getPlayCountNumberStr(count: Int): String = when {
        count >= 100_000_000 -> String.format(Locale.ROOT, "%.1f亿", count / 100_000_000.0)
        count >= 10_000 -> String.format(Locale.ROOT, "%.1f万", count / 10_000.0)
        else -> count.coerceAtLeast(0).toString()
    }
}
