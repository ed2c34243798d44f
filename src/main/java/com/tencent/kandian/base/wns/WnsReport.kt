/*
 * A request's quality record is collected by the builder, which has defaults for every field.
 * wnsReport then sends it as one "kd_wns_request" event, with each field as a parameter and the
 * extra pairs added after.
 */
package com.tencent.kandian.base.wns

import com.tencent.kandian.base.report.ReportTask

/**
 * One WNS request's quality record: its command, result code, answer size and time.
 */
class WnsReportData(
    val cmd: String,
    val transferResult: Int,
    val rspDataSize: Long,
    val cmdCostMs: Long,
    val extraInfo: Map<String, String>
)

/**
 * Defaults are an empty command and zero result, size and cost. Each setter returns the same
 * builder for chaining, and later extra pairs with a repeated key overwrite earlier ones.
 */
class WnsReportBuilder {
    private var cmd = ""
    private var transferResult = 0
    private var rspDataSize = 0L
    private var cmdCostMs = 0L
    private val extraInfo = mutableMapOf<String, String>()

    fun setCmd(cmd: String) = apply { this.cmd = cmd }

    fun setTransferResult(code: Int) = apply { transferResult = code }

    fun setRspDataSize(size: Long) = apply { rspDataSize = size }

    fun setCmdCostMs(cost: Long) = apply { cmdCostMs = cost }

    fun setExtraInfo(vararg info: Pair<String, String>) = apply { extraInfo.putAll(info) }

    /**
     * toMap copies the extras, so later setExtraInfo calls on the builder don't change a record
     * already built.
     */
    fun build() = WnsReportData(cmd, transferResult, rspDataSize, cmdCostMs, extraInfo.toMap())
}

/**
 * Reports a WNS request's quality record.
 */
fun wnsReport(data: WnsReportData) {
    ReportTask("kd_wns_request")
        .addParam("cmd", data.cmd)
        .addParam("transferResult", data.transferResult)
        .addParam("rspDataSize", data.rspDataSize)
        .addParam("cmdCostMs", data.cmdCostMs)
        .addParams(data.extraInfo)
        .report()
}
