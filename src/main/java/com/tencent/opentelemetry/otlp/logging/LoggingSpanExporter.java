package com.tencent.opentelemetry.otlp.logging;

import com.tencent.opentelemetry.sdk.common.CompletableResultCode;
import com.tencent.opentelemetry.sdk.common.InstrumentationLibraryInfo;
import com.tencent.opentelemetry.sdk.trace.data.SpanData;
import com.tencent.opentelemetry.sdk.trace.export.SpanExporter;

import i.b.d.e.e.j.g_2;

import java.util.Collection;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An implementation of the {@link SpanExporter} that simply writes spans to a logger.
 * After the span is sampled, it will be output in the form of logs,
 * which is more convenient for viewing the span being sampled.
 */
public final class LoggingSpanExporter implements SpanExporter {

  private static final Logger logger = Logger.getLogger(LoggingSpanExporter.class.getName());

  /**
   * 上报span数据
   * @param spans the list of sampled Spans to be exported.
   */
  @Override
  public CompletableResultCode export(Collection<SpanData> spans) {
    // One builder serves every span in the batch. 60 is only the starting capacity, and the buffer
    // grows as needed.
    StringBuilder sb = new StringBuilder(60); // reduce re-allocation in StringBuilder
    for (SpanData span : spans) {
      // Clearing the length drops the previous span's text but keeps the buffer's grown capacity
      // for the next line.
      sb.setLength(0); // reset without re-allocate
      InstrumentationLibraryInfo instrumentationLibraryInfo = span.getInstrumentationLibraryInfo();
      sb.append("'").append(span.getName()).append("' : ");
      sb.append(span.getTraceId()).append(" ");
      sb.append(span.getSpanId()).append(" ");
      sb.append(span.getKind()).append(" ");
      sb.append("[tracer: ");
      // A null version prints as nothing, so the tag reads "[tracer: name:]" instead of
      // "name:null".
      sb.append(instrumentationLibraryInfo.getName())
          .append(":")
          .append(
              instrumentationLibraryInfo.getVersion() == null
                  ? ""
                  : instrumentationLibraryInfo.getVersion())
          .append("] ");
      sb.append(span.getAttributes());
      // Each span becomes one INFO record. The method reports success no matter what logging did.
      logger.log(Level.INFO, sb.toString());
    }
    return CompletableResultCode.ofSuccess();
  }

  /**
   * Flushes all handlers of the {@code Logger}.
   */
  @Override
  public CompletableResultCode flush() {
    CompletableResultCode resultCode = new CompletableResultCode();
    // A handler that throws marks the result failed, but the loop still flushes the remaining
    // handlers.
    for (Handler handler : logger.getHandlers()) {
      try {
        handler.flush();
      } catch (Throwable t) {
        resultCode.fail();
      }
    }
    return resultCode.succeed();
  }

  /** Shutdown only flushes the logger's handlers. Returns flush() */
  @Override
  public CompletableResultCode shutdown() {
    return flush();
  }

  @Override
  public void close() {
    g_2.a(this);
  }
}
