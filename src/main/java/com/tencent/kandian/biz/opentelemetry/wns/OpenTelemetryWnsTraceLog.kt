/*
 * Sets up an OpenTelemetry log pipeline for WNS requests and offers three recorders that log a
 * request's start, handling and finish. On first access, the init block tags the shared resource
 * and builds an HTTP/JSON log exporter. It wraps the exporter in a batch processor, attaches that
 * to a new LogSinkSdkProvider and takes a LogSink from it. Each recorder builds cmd and kdid
 * attributes and a message, then turns them into a LogRecord tied to the given span through
 * createLog. Finally it offers the record to the sink.
 */
package com.tencent.kandian.biz.opentelemetry.wns

import com.tencent.opentelemetry.api.common.Attributes
import com.tencent.opentelemetry.api.trace.Span
import com.tencent.opentelemetry.otlp.logging.OtlpHttpJsonLogExporterBuilder
import com.tencent.opentelemetry.sdk.logging.LogSink
import com.tencent.opentelemetry.sdk.logging.LogSinkSdkProvider
import com.tencent.opentelemetry.sdk.logging.data.LogRecord
import com.tencent.opentelemetry.sdk.logging.export.BatchLogProcessor
import com.tencent.opentelemetry.sdk.resources.AttributeResource

object OpenTelemetryWnsTraceLog {

    /**
     * Both are assigned once in init; logSink is taken from loggingProvider, so records offered to
     * it go to the batch processor added there.
     */
    private  var  logSink: LogSink
    private  var  loggingProvider :LogSinkSdkProvider

    init{
        //初始化Resource，完成Resource的标记
        AttributeResource.addAttributes(
            Attributes.builder()
                .put("tps.tenant.id", "your-tenant-id")
                .put("tps.tenant.name", "your-tenant-id")
                .build()
        )

        //初始化OtlpHttpJsonExporter
        //指定 endpoint,请求头 tanent id,compression,上传模式
        val exporter = OtlpHttpJsonLogExporterBuilder()
            .setEndpoint("https://telemetry.example/v1/logs")
            .addHeader("X-Tps-TenantID", "your-tenant-id")
            .setCompression("gzip")
            .setOkHttpUpload("OkHttp")
            .build()

        //BatchLogProcessor,按指定间隔与数量批量上传日志数据
        val batchSpanProcessor = BatchLogProcessor
            .builder(exporter)
            .setScheduleDelayMillis(10000)                  //每10秒上传一次
            .setMaxExportBatchSize(5)                       //批量上传的最大日志数量
            .setMaxQueueSize(10)                            //队列中日志数量上限
            .build()

        //初始化LogSinkSdkProvider
        loggingProvider = LogSinkSdkProvider
            .builder()
            .build()

        //将BatchLogProcessor添加到LogSinkSdkProvider
        loggingProvider.addLogProcessor(batchSpanProcessor)

        //获取LogSink
        logSink = loggingProvider["tkd_kan_dian_app","1.0.0"]
    }

    /**
     * Stamps the record with the current wall-clock time in milliseconds. It copies the trace id,
     * span id and trace flags from the span's context so the log can be joined to that span.
     * Severity is always TRACE, and the name is always wnsRequestLog.
     */
    private fun createLog(message:String,
                          span: Span,
                          attributes:Attributes
    ): LogRecord {
        val log = LogRecord.builder()
            .setUnixTimeMillis(System.currentTimeMillis())
            .setTraceId(span.spanContext.traceId)
            .setSpanId(span.spanContext.spanId)
            .setFlags(span.spanContext.traceFlags.asByte().toInt())
            .setSeverity(LogRecord.Severity.TRACE)
            .setSeverityText("TRACE")
            .setName("wnsRequestLog")
            .setBody(message)
            .setAttributes(attributes)
            .build()
        return log
    }

    /**
     * The three recorders differ only in the message suffix. For example, cmd "a" and kdId 42 give
     * "wnsRequest kdId=42 cmd=a handle request" with attributes cmd=a and kdid=42.
     */
    fun recordHandleRequest(cmd:String,kdId:Long,span: Span){
        val attributes = Attributes.builder()
            .put("cmd", cmd)
            .put("kdid", kdId)
            .build()
        val message = "wnsRequest kdId=$kdId cmd=$cmd handle request"
        val log = createLog(message,span,attributes)
        logSink.offer(log)
    }
    fun recordWnsRequestFinished(cmd:String,kdId:Long,span: Span){
        val attributes = Attributes.builder()
            .put("cmd", cmd)
            .put("kdid", kdId)
            .build()
        val message = "wnsRequest kdId=$kdId cmd=$cmd finished"
        val log = createLog(message,span,attributes)
        logSink.offer(log)
    }
    fun recordWnsRequestStart(cmd:String,kdId:Long,span: Span){
        val attributes = Attributes.builder()
            .put("cmd", cmd)
            .put("kdid", kdId)
            .build()
        val message = "wnsRequest kdId=$kdId cmd=$cmd start"
        val log = createLog(message,span,attributes)
        logSink.offer(log)
    }
}
