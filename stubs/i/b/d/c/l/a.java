// Stand-in for an obfuscated helper of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): the propagators of one header format.
package i.b.d.c.l;

import com.tencent.opentelemetry.context.propagation.ContextPropagators;
import com.tencent.opentelemetry.context.propagation.TextMapPropagator;

public final class a {
    public static ContextPropagators a(TextMapPropagator propagator) {
        return ContextPropagators.create(propagator);
    }
}
