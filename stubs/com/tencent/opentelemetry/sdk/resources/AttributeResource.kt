// Stand-in for the resource of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): the attributes that describe this app, gathered before a provider is built.
package com.tencent.opentelemetry.sdk.resources

import com.tencent.opentelemetry.api.common.Attributes

class Resource(val attributes: Attributes)

object AttributeResource {
    private val attributes = LinkedHashMap<String, Any>()

    /** Replaces the gathered attributes. */
    @JvmStatic
    @Synchronized
    fun withAttributes(newAttributes: Attributes) {
        attributes.clear()
        attributes.putAll(newAttributes.asMap())
    }

    @JvmStatic
    @Synchronized
    fun addAttributes(newAttributes: Attributes) {
        attributes.putAll(newAttributes.asMap())
    }

    @JvmStatic
    @Synchronized
    fun buildResource(): Resource = Resource(Attributes.builder().apply {
        attributes.forEach { (key, value) ->
            when (value) {
                is Long -> put(key, value)
                is Double -> put(key, value)
                is Boolean -> put(key, value)
                else -> put(key, value.toString())
            }
        }
    }.build())
}
