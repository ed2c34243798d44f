// Stand-in for the metrics SDK of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): counters sum and histograms count, sum, min and max per attribute set;
// each collection hands the points gathered since the last one (delta) to the reader and starts again.
package com.tencent.opentelemetry.sdk.metrics

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.metrics.DoubleHistogram
import com.tencent.opentelemetry.api.metrics.DoubleHistogramBuilder
import com.tencent.opentelemetry.api.metrics.GlobalMeterProvider
import com.tencent.opentelemetry.api.metrics.LongCounter
import com.tencent.opentelemetry.api.metrics.LongCounterBuilder
import com.tencent.opentelemetry.api.metrics.Meter
import com.tencent.opentelemetry.api.metrics.MeterProvider
import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.metrics.data.MetricData
import com.tencent.opentelemetry.sdk.metrics.data.PointData
import com.tencent.opentelemetry.sdk.metrics.export.MetricProducer
import com.tencent.opentelemetry.sdk.metrics.view.InstrumentSelector
import com.tencent.opentelemetry.sdk.metrics.view.View
import com.tencent.opentelemetry.sdk.resources.Resource

class SdkMeterProvider private constructor(
    private val resource: Resource,
    private val views: List<Pair<InstrumentSelector, View>>
) : MeterProvider, MetricProducer {
    private val instruments = ArrayList<Instrument>()

    /**
     * The version and schema URL are ignored here, and every call makes a new meter; the SDK keys
     * its meters by name, version and schema URL.
     */
    override fun get(instrumentationName: String, instrumentationVersion: String?, schemaUrl: String?): Meter =
        SdkMeter(instrumentationName)

    fun meterBuilder(instrumentationName: String): MeterBuilder = MeterBuilder(instrumentationName)

    inner class MeterBuilder internal constructor(private val name: String) {
        // The version is dropped in this stub; the SDK keeps it in the meter's scope.
        fun setInstrumentationVersion(version: String): MeterBuilder = this
        fun build(): Meter = SdkMeter(name)
    }

    override fun collectAllMetrics(): Collection<MetricData> = synchronized(instruments) {
        instruments.mapNotNull { it.collect() }
    }

    private inner class SdkMeter(private val scope: String) : Meter {
        override fun counterBuilder(name: String): LongCounterBuilder = object : LongCounterBuilder {
            private var description = ""
            private var unit = ""
            override fun setDescription(description: String): LongCounterBuilder = apply { this.description = description }
            override fun setUnit(unit: String): LongCounterBuilder = apply { this.unit = unit }
            override fun build(): LongCounter {
                val instrument = register(Instrument(scope, name, description, unit, InstrumentType.COUNTER))
                return object : LongCounter {
                    override fun add(value: Long, attributes: Attributes) = instrument.record(value.toDouble(), attributes)
                }
            }
        }

        override fun histogramBuilder(name: String): DoubleHistogramBuilder = object : DoubleHistogramBuilder {
            private var description = ""
            private var unit = ""
            override fun setDescription(description: String): DoubleHistogramBuilder = apply { this.description = description }
            override fun setUnit(unit: String): DoubleHistogramBuilder = apply { this.unit = unit }
            override fun build(): DoubleHistogram {
                val instrument = register(Instrument(scope, name, description, unit, InstrumentType.HISTOGRAM))
                return object : DoubleHistogram {
                    override fun record(value: Double, attributes: Attributes) = instrument.record(value, attributes)
                }
            }
        }
    }

    private fun register(instrument: Instrument): Instrument = synchronized(instruments) {
        instruments.add(instrument)
        instrument
    }

    private inner class Instrument(
        val scope: String,
        val name: String,
        val description: String,
        val unit: String,
        val type: InstrumentType
    ) {
        private val points = LinkedHashMap<Attributes, PointData>()

        @Synchronized
        fun record(value: Double, attributes: Attributes) {
            val point = points.getOrPut(attributes) { PointData(attributes) }
            point.count++
            point.sum += value
            point.min = minOf(point.min, value)
            point.max = maxOf(point.max, value)
        }

        @Synchronized
        fun collect(): MetricData? {
            if (points.isEmpty()) return null
            val data = MetricData(resource, scope, name, description, unit, type, ArrayList(points.values))
            points.clear()
            return data
        }
    }

    class Builder internal constructor() {
        private var resource = Resource(Attributes.empty())
        private val views = ArrayList<Pair<InstrumentSelector, View>>()

        fun setResource(resource: Resource): Builder = apply { this.resource = resource }
        /**
         * Registered views are stored but never read, so every counter sums and every histogram
         * keeps count, sum, min and max; in the SDK a matching view changes the aggregation.
         */
        fun registerView(selector: InstrumentSelector, view: View): Builder = apply { views.add(selector to view) }
        fun build(): SdkMeterProvider = SdkMeterProvider(resource, views)
        fun buildAndRegisterGlobal(): SdkMeterProvider = build().also { GlobalMeterProvider.set(it) }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
