// Stand-in for the span of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): a span with W3C ids, attributes, events and a status (see Trace.kt).
package com.tencent.opentelemetry.api.trace;

import com.tencent.opentelemetry.api.common.Attributes;

public interface Span {
    SpanContext getSpanContext();

    Span setAttribute(String key, String value);

    Span setAttribute(String key, long value);

    Span setAttribute(String key, double value);

    Span setAttribute(String key, boolean value);

    Span addEvent(String name, Attributes attributes);

    default Span addEvent(String name) {
        return addEvent(name, Attributes.empty());
    }

    Span setStatus(StatusCode statusCode);

    void end();
}
