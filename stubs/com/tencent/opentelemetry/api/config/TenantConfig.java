// Stand-in for the tenant settings of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): the tenant id and name that the SDK entry sets and its resource and
// exporter headers read.
package com.tencent.opentelemetry.api.config;

public class TenantConfig {
    public static String tenantID = "";
    public static String tenantName = "";
}
