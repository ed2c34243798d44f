package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.kandian.base.report.ReportTask
import com.tencent.tkd.topicsdk.interfaces.IDataReporter

/** Reports the publisher SDK's actions through the app's report channel, the action's name as event code. */
class DataReporterImpl : IDataReporter {
    override fun onReport(action: IDataReporter.ACTION, params: Map<String, String>) {
        ReportTask(action.name.lowercase()).addParams(params).report()
    }
}
