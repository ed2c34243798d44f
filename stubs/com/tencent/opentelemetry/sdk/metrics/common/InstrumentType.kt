// Stand-in for the instrument kinds of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry.
package com.tencent.opentelemetry.sdk.metrics.common

enum class InstrumentType { COUNTER, UP_DOWN_COUNTER, HISTOGRAM, OBSERVABLE_GAUGE }
