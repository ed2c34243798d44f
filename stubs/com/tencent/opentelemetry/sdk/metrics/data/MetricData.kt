// Stand-in for the metric data of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): one instrument's points since the last collection.
package com.tencent.opentelemetry.sdk.metrics.data

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.sdk.metrics.common.InstrumentType
import com.tencent.opentelemetry.sdk.resources.Resource

enum class AggregationTemporality { DELTA, CUMULATIVE }

class PointData(val attributes: Attributes) {
    var count = 0L
    var sum = 0.0
    var min = Double.MAX_VALUE
    var max = -Double.MAX_VALUE
}

class MetricData(
    val resource: Resource,
    val instrumentationName: String,
    val name: String,
    val description: String,
    val unit: String,
    val type: InstrumentType,
    val points: List<PointData>
)
