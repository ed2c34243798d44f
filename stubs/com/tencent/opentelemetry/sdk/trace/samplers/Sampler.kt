// Stand-in for the sampler of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): a trace is kept when its id's low 63 bits fall under the ratio.
package com.tencent.opentelemetry.sdk.trace.samplers

class Sampler private constructor(private val ratio: Double) {
    fun shouldSample(traceId: String): Boolean {
        if (ratio >= 1.0) return true
        if (ratio <= 0.0) return false
        val low = java.lang.Long.parseUnsignedLong(traceId.takeLast(16), 16) and Long.MAX_VALUE
        return low < (ratio * Long.MAX_VALUE).toLong()
    }

    companion object {
        @JvmStatic
        fun traceIdRatioBased(ratio: Double): Sampler = Sampler(ratio)

        @JvmStatic
        fun alwaysOn(): Sampler = Sampler(1.0)
    }
}
