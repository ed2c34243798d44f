// Stand-in for an obfuscated helper of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): the sampler that keeps a trace by its id's ratio.
package i.b.d.e.e.k;

import com.tencent.opentelemetry.sdk.trace.samplers.Sampler;

public final class a {
    public static Sampler e(double ratio) {
        return Sampler.traceIdRatioBased(ratio);
    }
}
