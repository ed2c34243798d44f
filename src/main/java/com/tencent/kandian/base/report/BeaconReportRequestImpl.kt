/*
 * Sends analytics events through the Beacon SDK, holding them in memory until the SDK has started
 * and a qimei value is known. report queues events under the list's lock while the ready flag is
 * false. onBeaconSdkInit reads the qimei either directly or through a callback, then
 * setBeaconReady raises the flag and flushes the queue in arrival order. Every event, queued or
 * direct, goes through reportInner, which trims video_report_info, merges the common params and
 * adds qimei36.
 */
package com.tencent.kandian.base.report

import android.util.Log
import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.beacon.event.open.EventType
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.log.QLog
import org.json.JSONException
import org.json.JSONObject

class BeaconReportRequestImpl : IBeaconReportRequest {

    /**
     * Read without a lock on the fast path of report. setBeaconReady sets it before taking the
     * lock, so any event queued before the flush is still sent, and later calls skip the queue.
     */
    @Volatile
    private var isBeaconReady = false

    class ReportItem(val eventCode: String, val params: HashMap<String, String>) {
    }

    // Beacon未就绪前缓存的上报数据，就绪后统一补报
    private val cachedReportList = ArrayList<ReportItem>()

    /**
     * Sent as the qimei36 param of every event. It becomes "fail" when the async callback yields
     * no qimei.
     */
    private var qImei36 = ""

    companion object {
        const val TAG = "KanDianReport.Beacon"
        const val VIDEO_REPORT_INFO = "video_report_info"
        const val SHORT_V = "short_v"
    }

    /**
     * Edits the caller's map in place. For example, {"short_v":"abc","x":1} becomes "abc". A
     * missing or empty short_v, or invalid JSON, leaves the value unchanged.
     */
    private fun modifyVideoReportInfo(params: HashMap<String, String>) {
        val videoReportInfo = params[VIDEO_REPORT_INFO]
        if (videoReportInfo.isNullOrEmpty()) {
            return
        }

        try {
            val jsonObject = JSONObject(videoReportInfo)
            val shortV = jsonObject.optString(SHORT_V)
            // 只保留short_v字段
            if (shortV.isNotEmpty()) {
                params[VIDEO_REPORT_INFO] = shortV
            }
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG, "modifyVideoReportInfo exception", e,
                "com/tencent/kandian/base/report/BeaconReportRequestImpl", "modifyVideoReportInfo", "103"
            )
        }
    }
    /**
     * The params map is mutated. Common params overwrite keys of the same name, and qimei36 is
     * written last. A failed report is only logged, not retried or requeued.
     */
    private fun reportInner(eventCode: String, params: HashMap<String, String>, fromCache: Boolean) {
        modifyVideoReportInfo(params)
        params.putAll(reportRuntime.commonParamsRepository.getCommonParams())
        params["qimei36"] = qImei36
        val builder = BeaconEvent.builder()
            .withCode(eventCode)
            .withParams(params)
            .withType(EventType.NORMAL)
        val event = builder.build()
        val result = BeaconReport.getInstance().report(event)
        if (BuildConfig.IS_PUBLIC_VERSION.not()) {
            Log.d(TAG, "report, eventName=$eventCode, fromCache=$fromCache, params=$params")
        }
        if (!result.isSuccess) {
            Log.e(
                TAG, "report failed, name= " + eventCode + ",id= " + result.eventID + ", code="
                        + result.errorCode + ", msg=" + result.errMsg + ","
            )
        }
    }

    override fun onBeaconSdkInit() {
        val imeiNew: String = BeaconReport.getInstance().getQimei()?.getQimeiNew() ?: ""
        qImei36 = imeiNew
        // 同步取不到qimei时，异步等待回调后再标记就绪
        if (imeiNew.isEmpty()) {
            // Until this callback fires, report keeps queuing events.
            BeaconReport.getInstance().getQimei { qimei ->
                qImei36 = qimei?.getQimeiNew() ?: "fail"
                setBeaconReady()
            }
        } else {
            setBeaconReady()
        }
    }

    override fun report(eventCode: String, params: HashMap<String, String>) {
        if (!isBeaconReady) {
            synchronized(cachedReportList) {
                if (!isBeaconReady) {
                    // Stores the map reference itself, so reportInner later edits the caller's map
                    // when the queue is flushed.
                    cachedReportList.add(ReportItem(eventCode, params))
                    return
                }
            }
        }
        reportInner(eventCode, params, false)
    }

    private fun setBeaconReady() {
        isBeaconReady = true
        synchronized(cachedReportList) {
            for (data in cachedReportList) {
                // The flush runs while holding the list's lock, so report calls that are still
                // seeing the flag as false wait here.
                reportInner(data.eventCode, data.params, true)
            }
            cachedReportList.clear()
        }
    }
}
