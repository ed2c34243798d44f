/*
 * Turns each offline-package lifecycle callback into one kd_quality_offline report carrying the
 * step name, the bid, an error code and message, and a time value. Success callbacks send code 0
 * and an empty message. Failure and completion callbacks pass their own code and message through.
 * No state is kept, so every callback reports on its own.
 */
package com.tencent.kandian.base.offline

import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.offline.callback.OfflineStateChangedListener
import com.tencent.kandian.offline.model.PackageInfo

/**
 * 离线包性能监控
 */
object OfflinePrefLogger : OfflineStateChangedListener {
    /**
     * Every callback funnels through here. Arguments such as packageInfo and count are dropped, so
     * only these five fields reach the report.
     */
    private fun reportOnStep(step: String, bid: Int, timeCost: Long, code: Int, errorMsg: String) {
        ReportTask("kd_quality_offline")
            .addParam("step", step)
            .addParam("bids", bid)
            .addParam("error_info", errorMsg)
            .addParam("error_code", code)
            .addParam("time_cost", timeCost)
            .report()
    }

    override fun onStart(bid: Int, startTimeInMs: Long) {
        // Unlike the other steps, time_cost here carries the start time in milliseconds rather
        // than an elapsed time.
        reportOnStep("onStart", bid, startTimeInMs, 0, "")
    }

    override fun onDownloadSucceed(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {
        reportOnStep("onDownloadSucceed", bid, timeCostInMs, 0, "")
    }

    override fun onDownloadFailed(
        bid: Int,
        code: Int,
        msg: String,
        timeCostInMs: Long
    ) {
        reportOnStep("onDownloadFailed", bid, timeCostInMs, code, msg)
    }

    override fun onUnpackSucceed(bid: Int, count: Int, packageInfo: PackageInfo, timeCostInMs: Long) {
        reportOnStep("onUnpackSucceed", bid, timeCostInMs, 0, "")
    }

    override fun onUnpackFailed(bid: Int, count: Int, code: Int, msg: String, timeCostInMs: Long) {
        reportOnStep("onUnpackFailed", bid, timeCostInMs, code, msg)
    }

    override fun onCheckUpdateSucceed(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {
        reportOnStep("onCheckUpdateSucceed", bid, timeCostInMs, 0, "")
    }

    override fun onCheckUpdateFailed(bid: Int, code: Int, msg: String, timeCostInMs: Long) {
        reportOnStep("onCheckUpdateFailed", bid, timeCostInMs, code, msg)
    }

    override fun onAlreadyLatestVersion(bid: Int, packageInfo: PackageInfo, timeCostInMs: Long) {
        reportOnStep("onAlreadyLatestVersion", bid, timeCostInMs, 0, "")
    }

    override fun onCompleted(bid: Int, code: Int, msg: String, timeCostInMs: Long) {
        reportOnStep("onCompleted", bid, timeCostInMs, code, msg)
    }
}
