// Stand-in for the metric views of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): which instruments a view selects and how it aggregates them.
package com.tencent.opentelemetry.sdk.metrics.view

import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.metrics.data.AggregationTemporality

class Aggregation private constructor(val kind: String, val temporality: AggregationTemporality) {
    companion object {
        @JvmStatic
        fun sum(temporality: AggregationTemporality): Aggregation = Aggregation("sum", temporality)

        @JvmStatic
        fun histogram(): Aggregation = Aggregation("histogram", AggregationTemporality.DELTA)
    }
}

class InstrumentSelector private constructor(val instrumentType: InstrumentType?, val instrumentName: String?) {
    class Builder internal constructor() {
        private var type: InstrumentType? = null
        private var name: String? = null
        fun setInstrumentType(type: InstrumentType): Builder = apply { this.type = type }
        fun setInstrumentName(name: String): Builder = apply { this.name = name }
        fun build(): InstrumentSelector = InstrumentSelector(type, name)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

/**
 * A view only holds its settings; SdkMeterProvider in this stub never applies it, while the SDK
 * aggregates matching instruments as the view says.
 */
class View private constructor(val aggregation: Aggregation?, val appendBaggage: Boolean) {
    class Builder internal constructor() {
        private var aggregation: Aggregation? = null
        private var baggage = false
        fun setAggregation(aggregation: Aggregation): Builder = apply { this.aggregation = aggregation }
        fun appendAllBaggageAttributes(): Builder = apply { baggage = true }
        fun build(): View = View(aggregation, baggage)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
