package com.tencent.opentelemetry.sdk;

import com.tencent.opentelemetry.api.GlobalOpenTelemetry;
import com.tencent.opentelemetry.context.propagation.ContextPropagators;
import com.tencent.opentelemetry.sdk.trace.SdkTracerProvider;

/**
 * 重写 OpenTelemetrySdkBuilder， 自定义 ObfuscatedTracerProvider
 */
public final class OpenTelemetrySdkBuilder {

  private SdkTracerProvider tracerProvider;
  private ContextPropagators propagators = ContextPropagators.noop();

  /** Sets the {@link ContextPropagators}. */
  public OpenTelemetrySdkBuilder setPropagators(ContextPropagators propagators) {
    this.propagators = propagators;
    return this;
  }

  /** Sets the {@link SdkTracerProvider}. */
  public OpenTelemetrySdkBuilder setTracerProvider(SdkTracerProvider tracerProvider) {
    this.tracerProvider = tracerProvider;
    return this;
  }

  /** Builds a new {@link OpenTelemetrySdk} instance. */
  public OpenTelemetrySdk build() {
    // Without an explicit provider a default one is built, so the SDK never receives null.
    if (tracerProvider == null) {
      tracerProvider = SdkTracerProvider.builder().build();
    }

    // The given provider is wrapped, so the SDK holds the wrapper rather than the instance passed
    // to setTracerProvider.
    return new OpenTelemetrySdk(new OpenTelemetrySdk.ObfuscatedTracerProvider(tracerProvider), propagators);
  }

  /**
   * Builds a new {@link OpenTelemetrySdk} instance and registers it in {@link GlobalOpenTelemetry}.
   *
   * @return the newly-created SDK instance.
   */
  public OpenTelemetrySdk buildAndRegisterGlobal() {
    OpenTelemetrySdk openTelemetrySdk = build();
    // Registration happens only after build() returns, so a failed build leaves the global
    // instance unchanged.
    GlobalOpenTelemetry.set(openTelemetrySdk);
    return openTelemetrySdk;
  }
}
