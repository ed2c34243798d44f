// Stand-in for an obfuscated helper of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): an exporter's close, a shutdown awaited 10 s at most.
package i.b.d.e.e.j;

import com.tencent.opentelemetry.sdk.trace.export.SpanExporter;

import java.util.concurrent.TimeUnit;

public final class g_2 {
    public static void a(SpanExporter exporter) {
        exporter.shutdown().join(10, TimeUnit.SECONDS);
    }
}
