/*
 * Groups the reporting services: a real-time report repository, two request senders and a
 * repository of common report parameters.
 */
package com.tencent.kandian.base.app

import com.tencent.kandian.base.report.IBeaconReportRequest
import com.tencent.kandian.base.report.ICommonParamsRepository
import com.tencent.kandian.base.report.IRealTimeReportRepository
import com.tencent.kandian.base.report.IReportRequest

interface IReportRuntime {

    val realTimeReportRepository: IRealTimeReportRepository

    val bigTReportRequest : IReportRequest

    val beaconReportRequest : IBeaconReportRequest

    val commonParamsRepository : ICommonParamsRepository
}
