/*
 * On click, sends a ReportTask with two sample parameters, then shows the current common report
 * parameters in a toast so they can be checked.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.toast.showToast

internal object ReportAndToastClickListener : Function1<View, Unit> {
    override fun invoke(it: View) {
        ReportTask("kd_1234")
                .addParam("ming", "123")
                .addParam("age", 1)
                .report()

        showToast(reportRuntime.commonParamsRepository.getCommonParams().toString())
    }
}
