/*
 * On click, builds a RealTimeReportInfo with argument 1 and sends it through a new
 * RealTimeReportTask.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.report.RealTimeReportInfo
import com.tencent.kandian.base.report.RealTimeReportTask

internal object RealTimeReportClickListener : Function1<View, Unit> {
    override fun invoke(it: View) {
        val info = RealTimeReportInfo(1)
        RealTimeReportTask().info(info).report()
    }
}
