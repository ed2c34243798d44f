/*
 * Turns each dtEvent call from the video report SDK into a BeaconEvent and sends it with
 * BeaconReport.getInstance().report. The returned Boolean is isSuccess of that result. Both
 * overloads ignore obj and params2. The second overload also sets the given appKey on the event.
 */
package com.tencent.kandian.base.report.dt

import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.beacon.event.open.EventType
import com.tencent.qqlive.module.videoreport.dtreport.api.IDTReport

class DTReportImpl: IDTReport {
    override fun dtEvent(
        obj: Any?,
        eventKey: String?,
        params: MutableMap<String, String>?,
        params2: MutableMap<String, Any>?,
        isImmediatelyUpload: Boolean
    ): Boolean {
        val builder = BeaconEvent.builder()
            .withCode(eventKey)
            .withParams(params)

        // Events to upload immediately are typed DT_REALTIME; all others are typed DT_NORMAL.
        val event: BeaconEvent = if (isImmediatelyUpload) {
            builder.withType(EventType.DT_REALTIME).build()
        } else {
            builder.withType(EventType.DT_NORMAL).build()
        }

        val report = BeaconReport.getInstance()
            .report(event)
        return report.isSuccess

    }

    override fun dtEvent(
        obj: Any?,
        eventKey: String?,
        params: MutableMap<String, String>?,
        params2: MutableMap<String, Any>?,
        isImmediatelyUpload: Boolean,
        appKey: String
    ): Boolean {
        val builder = BeaconEvent.builder()
            .withCode(eventKey)
            .withParams(params)

        val event: BeaconEvent = if (isImmediatelyUpload) {
            // This overload differs from the first only here: withAppKey is applied on both
            // branches.
            builder.withType(EventType.DT_REALTIME).withAppKey(appKey).build()
        } else {
            builder.withType(EventType.DT_NORMAL).withAppKey(appKey).build()
        }

        val report = BeaconReport.getInstance()
            .report(event)
        return report.isSuccess

    }

}
