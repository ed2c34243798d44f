/*
 * Accepts one RealTimeReportInfo for each user operation to report.
 */
package com.tencent.kandian.base.report

interface IRealTimeReportRepository {

    fun reportUserOperation(realTimeReportInfo: RealTimeReportInfo)

}
