/*
 * Holds either a span or, when none is given, explicit trace and span ids, and answers id queries
 * from the span first.
 */
package com.tencent.opentelemetry.core.context;

import com.tencent.opentelemetry.api.trace.Span;

public class SpanContainer {
    private final Span span;
    private String spanId;
    private String traceId;

    public Span getSpan() {
        return this.span;
    }

    public String getSpanId() {
        Span span = this.span;
        // A non-null span always wins; ids set on the builder are returned only when the container
        // was built with a null span.
        return span != null ? span.getSpanContext().getSpanId() : this.spanId;
    }

    public String getTraceId() {
        Span span = this.span;
        return span != null ? span.getSpanContext().getTraceId() : this.traceId;
    }

    private SpanContainer(Span span) {
        this.span = span;
    }

    public static class Builder {
        private final SpanContainer container;

        private Builder(SpanContainer spanContainer) {
            this.container = spanContainer;
        }

        public static Builder newBuilder(Span span) {
            return new Builder(new SpanContainer(span));
        }

        /**
         * Returns the same instance that the setters modify, so setter calls made after build
         * still change it.
         */
        public SpanContainer build() {
            return this.container;
        }

        public Builder setSpanId(String spanId) {
            this.container.spanId = spanId;
            return this;
        }

        public Builder setTraceId(String traceId) {
            this.container.traceId = traceId;
            return this;
        }
    }
}
