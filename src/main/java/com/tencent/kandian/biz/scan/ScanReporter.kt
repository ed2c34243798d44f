package com.tencent.kandian.biz.scan

import com.tencent.kandian.base.report.ReportTask

/** Reports of the scan entry, the scan page and its results. */
object ScanReporter {

    fun reportScanBtnClick() {
        ReportTask("kd_click_scan_btn").report()
    }

    fun reportScanPageExpo() {
        ReportTask("kd_expo_scan_page").report()
    }

    /** clickType: 1 and 2 are the page's two buttons, as ScanActivity passes them. */
    fun reportScanPageClick(clickType: Int) {
        ReportTask("kd_click_scan_page")
            .addParam("btn_click_type", clickType)
            .report()
    }

    fun reportScanResultExpo(result: String?) {
        ReportTask("kd_expo_scan_result")
            .addParam("result", result ?: "")
            .report()
    }
}
