// Stand-in for an obfuscated helper of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry
// (an OpenTelemetry fork no registry serves): a new attributes builder.
package i.b.d.b.c;

import com.tencent.opentelemetry.api.common.Attributes;
import com.tencent.opentelemetry.api.common.AttributesBuilder;

public final class d_2 {
    public static AttributesBuilder a() {
        return Attributes.builder();
    }
}
