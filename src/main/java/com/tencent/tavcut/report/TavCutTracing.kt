/*
 * Times repeated operations in microseconds: start opens one pending span, end stamps it and
 * stores it, and print reports the stored count and mean duration.
 */
package com.tencent.tavcut.report

import java.util.ArrayList

class TavCutTracing(private val sourceTag: String) {

    companion object {
        const val USAGE_SNAPSHOT = "usage_snapshot"
        const val USAGE_PLAY = "usage_play"
        const val USAGE_EXPORT = "usage_export"
        const val EXTRA_USAGE = "extra_usage"
        const val EXTRA_PTS = "extra_pts"
    }

    private var currentTrace: TraceItem? = null

    private val traces = ArrayList<TraceItem>()

    data class TraceItem(
        val startTime: Long = 0,
        var endTime: Long = 0,
        val extraInfo: Map<String, String> = emptyMap()
    ) {
        val consumed: Long
            get() = endTime - startTime
    }

    fun start(
        extra: Map<String, String> = emptyMap()
    ) {
        // A start while a span is already open is ignored, so the earlier start time is kept.
        if (currentTrace != null) {
            return
        }
        // Dividing nanoTime by 1000 gives microseconds, so 5,000,000 ns becomes 5000.
        currentTrace = TraceItem(System.nanoTime() / 1000, extraInfo = extra)
    }

    fun end() {
        currentTrace?.run {
            endTime = System.nanoTime() / 1000
            traces.add(this)
        }
        currentTrace = null
    }

    fun print(): String {
        // The average uses integer division, so spans of 10, 10 and 11 us print 10us.
        return "$sourceTag: " +
                "totalCount: ${traces.size}, " +
                "average: ${traces.sumOf {
                    it.consumed
                } / traces.size}us"
    }

}
