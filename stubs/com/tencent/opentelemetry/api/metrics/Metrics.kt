// Stand-in for the metrics API of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): counters and histograms made by a meter, and the process's meter provider.
package com.tencent.opentelemetry.api.metrics

import com.tencent.opentelemetry.api.common.Attributes

interface LongCounter {
    fun add(value: Long, attributes: Attributes)
}

interface DoubleHistogram {
    fun record(value: Double, attributes: Attributes)
}

interface LongCounterBuilder {
    fun setDescription(description: String): LongCounterBuilder
    fun setUnit(unit: String): LongCounterBuilder
    fun build(): LongCounter
}

interface DoubleHistogramBuilder {
    fun setDescription(description: String): DoubleHistogramBuilder
    fun setUnit(unit: String): DoubleHistogramBuilder
    fun build(): DoubleHistogram
}

interface Meter {
    fun counterBuilder(name: String): LongCounterBuilder
    fun histogramBuilder(name: String): DoubleHistogramBuilder
}

interface MeterProvider {
    fun get(instrumentationName: String, instrumentationVersion: String?, schemaUrl: String?): Meter
}

object GlobalMeterProvider {
    @Volatile
    private var provider: MeterProvider? = null

    @JvmStatic
    fun set(meterProvider: MeterProvider) {
        provider = meterProvider
    }

    @JvmStatic
    fun get(): MeterProvider? = provider
}
