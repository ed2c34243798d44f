/*
 * Report request with an extra onBeaconSdkInit hook for implementers.
 */
package com.tencent.kandian.base.report

interface IBeaconReportRequest : IReportRequest {
    fun onBeaconSdkInit()
}
