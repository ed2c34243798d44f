// Stand-in for the span type of the telemetry SDK that the app repackages under com.tencent.opentelemetry
// (not served by any registry). It hands on to the served OpenTelemetry API: a span here is an
// io.opentelemetry span, so getSpanContext() gives its trace and span IDs.
package com.tencent.opentelemetry.api.trace;

public interface Span extends io.opentelemetry.api.trace.Span {
}
