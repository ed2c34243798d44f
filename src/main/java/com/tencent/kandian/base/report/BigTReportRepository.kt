/*
 * Collects string report records in memory and sends them to the server in batches over the SSO
 * command CMD as protobuf request bodies. sendReportData appends records on a background thread.
 * report drains the whole cache, but only when the login status is LoginValidate. It is triggered
 * by each AppBackgroundEvent and by a loop started in init that runs every 10 s. A drained list is
 * split by MAX_DATA_SIZE_ONE_REQUEST, and each chunk is sent in its own coroutine with retries.
 */
package com.tencent.kandian.base.report

import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.ktx.split
import com.tencent.kandian.base.util.NetConnInfoCenter
import com.tencent.kandian.base.wns.RemoteResponse
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xe13.oidb_cmd0xe13
import com.tencent.kandian.thread.normalThread
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger

class BigTReportRepository : IBigTReportRepository {

    /**
     * Starts at a random value from 0 to 9999 and is incremented once per built request body.
     * Retries reuse the same body, so they carry the same seq.
     */
    private val seqFactory = AtomicInteger(Random().nextInt(10000))

    // 缓存待上报数据，定时发送
    private val cacheList = mutableListOf<String>()

    /**
     * Runs on first access of the lazy instance, which is the point where observing and the timer
     * loop begin.
     */
    init {
        LifecycleEventBus.observeForever(
            ThreadMode.ORIGIN,
            AppBackgroundEvent::class.java,
            EventObserver {
                report()
            }
        )
        // 1.除了收到AppBackgroundEvent事件会执行上报，另外每隔10s会检查是否需要上报一次
        // 2.真实登录之后才会发起上报
        scheduleReport()
    }

    override fun sendReportData(data: String) {
        if (QLog.isColorLevel()) {
            QLog.d(TAG, "sendReportData, $data")
        }
        // The append happens asynchronously, so a report that runs right after this call may not
        // include the record yet.
        normalThread {
            synchronized(cacheList) {
                cacheList.add(data)
            }
        }
    }

    private fun buildRequestBody(datas: List<String>) : ByteArray {
        val reqBody = oidb_cmd0xe13.ReqBody()
        // All records in one request share this single server-time timestamp.
        val timestamp: Long = NetConnInfoCenter.getServerTimeMillis()
        val seq: Int = seqFactory.incrementAndGet()
        for (data in datas) {
            val reportInfo = oidb_cmd0xe13.ReportInfo()
            reportInfo.uint64_time.set(timestamp)
            val bytesReport = ByteStringMicro.copyFromUtf8(data)
            reportInfo.bytes_report.set(bytesReport)
            reqBody.msg_report_info.add(reportInfo)
        }
        reqBody.uint32_seq.set(seq)
        return reqBody.toByteArray()
    }

    private fun parseResponseBody(data: ByteArray) : Boolean {
        val reqBody = oidb_cmd0xe13.RspBody().mergeFrom(data).get()
        val resultCode = reqBody.uint32_result.get()
        if (resultCode != 0) {
            QLog.eWithReport(
                TAG, "parseResponseBody error, resultCode=$resultCode",
                "com/tencent/kandian/base/report/BigTReportRepository", "parseResponseBody", "126"
            )
        }
        // Only result 0 counts as success. Any other value makes the caller retry.
        return resultCode == 0
    }

    companion object {
        const val CMD = "oidbv2://0xe13/1"

        const val TAG = "KanDianReport.BigTReportRepository"

        const val SCHEDULE_REPORT_TIME: Long = 10000
        const val MAX_RETRY_TIME = 2
        const val MAX_DATA_SIZE_ONE_REQUEST = 20

        val instance: IBigTReportRepository by lazy {
            BigTReportRepository()
        }
    }

    /**
     * 每10s执行一次上报
     */
    private fun scheduleReport() {
        // The first report runs immediately, then again every SCHEDULE_REPORT_TIME ms. This scope
        // is not kept anywhere, so nothing cancels the loop.
        CoroutineScope(Dispatchers.Default).launch {
            while (true) {
                report()
                delay(SCHEDULE_REPORT_TIME)
            }

        }
    }

    /**
     * 真实登录成功后，才会上报到Server
     */
    private fun report() {
        // When the user is not logged in, records stay cached until a later trigger finds the user
        // logged in.
        if (accountRepository.queryLoginStatus() == LoginValidate) {
            synchronized(cacheList) {
                if (cacheList.isNotEmpty()) {
                    val reportingList: MutableList<String> = mutableListOf()
                    reportingList.addAll(cacheList)
                    // The list is copied and the cache cleared under the same lock, so records
                    // appended afterwards wait for the next round.
                    cacheList.clear()
                    splitReport(reportingList)
                }
            }

        }
    }

    private fun splitReport(reportingList: List<String>) {
        for (onesDatas in reportingList.split(MAX_DATA_SIZE_ONE_REQUEST)) {
            CoroutineScope(Dispatchers.Default).launch {
                sendReportDataToServer(onesDatas)
            }
        }
    }

    private suspend fun sendReportDataToServer(datas: List<String>) {
        QLog.i(TAG, "sendReportDataToServer, size=" + datas.size)
        var retryTime = 0
        val data = buildRequestBody(datas)
        // For example, attempts run at retryTime 0, 1 and 2, with waits of 1 s and 2 s between
        // them. After the third failure there is a further 3 s wait, then the loop exits and logs,
        // giving three attempts in total.
        while (retryTime <= MAX_RETRY_TIME) {
            val response: RemoteResponse = ssoRequest.sendCmdRequestAsync(CMD, data)
            // A non-zero transport code, null data, or a non-zero result code all fall through to
            // the retry.
            if (response.code == 0) {
                response.data?.also {
                    if (parseResponseBody(it)) {
                        return
                    }
                }
            }
            retryTime++
            delay(1000 * retryTime.toLong())
        }
        QLog.eWithReport(
            TAG, "sendReportData failed, over max retry time",
            "com/tencent/kandian/base/report/BigTReportRepository", "sendReportDataToServer", "105"
        )
    }
}
