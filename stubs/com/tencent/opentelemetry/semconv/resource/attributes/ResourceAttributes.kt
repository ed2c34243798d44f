// Stand-in for the resource attribute names of the telemetry SDK the app carries repackaged under
// com.tencent.opentelemetry (an OpenTelemetry fork no registry serves).
package com.tencent.opentelemetry.semconv.resource.attributes

import com.tencent.opentelemetry.api.common.AttributeKey

object ResourceAttributes {
    @JvmField
    val SERVICE_NAME: AttributeKey<String> = AttributeKey.stringKey("service.name")
}
