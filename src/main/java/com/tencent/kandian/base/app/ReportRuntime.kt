/*
 * Supplies the report request and repository implementations behind IReportRuntime. Each property
 * builds its concrete instance on first access and returns that same instance afterwards.
 */
package com.tencent.kandian.base.app

import com.tencent.kandian.base.report.BeaconReportRequestImpl
import com.tencent.kandian.base.report.BigTReportRequestImpl
import com.tencent.kandian.base.report.CommonParamsRepository
import com.tencent.kandian.base.report.IBeaconReportRequest
import com.tencent.kandian.base.report.ICommonParamsRepository
import com.tencent.kandian.base.report.IRealTimeReportRepository
import com.tencent.kandian.base.report.IReportRequest
import com.tencent.kandian.base.report.RealTimeReportRepositoryImpl

class ReportRuntime : IReportRuntime {

    /**
     * By default, Kotlin's lazy is synchronized, so threads reading this at the same time on first
     * access all get one shared instance.
     */
    override val beaconReportRequest: IBeaconReportRequest by lazy {
        BeaconReportRequestImpl()
    }

    override val bigTReportRequest: IReportRequest by lazy {
        BigTReportRequestImpl()
    }

    override val commonParamsRepository: ICommonParamsRepository by lazy {
        CommonParamsRepository()
    }

    override val realTimeReportRepository: IRealTimeReportRepository by lazy {
        RealTimeReportRepositoryImpl()
    }
}
