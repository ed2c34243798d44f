/*
 * Sends one fixed BigT report on click, using from-type 1, count 1, placeholder r2 to r4 values
 * and an empty JSON object as r5.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.report.BigTReportTask

internal object BigTReportClickListener : Function1<View, Unit> {
    override fun invoke(it: View) {
        BigTReportTask("0X12345678")
                .toUin("987654321")
                .fromType(1)
                .count(1)
                .r2("r2")
                .r3("r3")
                .r4("r4")
                .r5("{}")
                .report()
    }
}
