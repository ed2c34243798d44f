/*
 * Pre-downloads the offline packages whose bids are listed in the predownload properties config,
 * keeping only entries that match the build's 32- or 64-bit flag. startDownload reads the bids and
 * runs one batch load on a main-thread coroutine. It then passes the outcome to the caller's
 * callback and sends a quality report. A locally stored flag stops all later reports once a
 * successful run has been reported.
 */
package com.tencent.kandian.base.offline

import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.EnhancedProperties
import com.tencent.kandian.base.util.PropertiesUtils
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 做业务性离线包预下载
 */
class PreDownload {

    companion object {
        /**
         * Lazily created shared instance; the class holds no mutable fields of its own.
         */
        val instance: PreDownload by lazy {
            PreDownload()
        }

        private const val BID_NAME_POSTFIX_32 = "_32"
        private const val BID_NAME_POSTFIX_64 = "_64"

        private const val CONFIG_NAME = "predownload"

        private const val EVENT_CODE = "kd_quality_app_predownload"
        private const val KEY = "hasReportedPredownoad"

        private const val IS_SUCCESSFUL = "is_successful"

        private const val COST_TIME = "cost_time"

        private const val FAILED_BIDS = "failed_bids"

        private const val TAG = "PreDownload"
    }

    interface PreDownloadCallback {
        fun isSuccessful(result: Boolean)
    }

    fun startDownload(callback: PreDownloadCallback) {
        val startTimeInMs = System.currentTimeMillis()
        val offlineService = KanDianApplication.runtime.offlineService
        val properties =
            PropertiesUtils.loadEnhancedProperties(KanDianApplication.runtime.appContext, CONFIG_NAME)
        // 与本机的abi相关的bid
        val bidListWithProcessAbi = getBidListWithProcessAbi(properties)
        QLog.i(TAG, "start to download : $bidListWithProcessAbi")
        // With no matching bids, the callback is never called and nothing is reported.
        if (bidListWithProcessAbi.isEmpty()) return

        // The callback and the report run on the main dispatcher once the suspending batch load
        // resumes.
        MainScope().launch {

            val loadResult = offlineService.suspendBatchLoad(bidListWithProcessAbi)
            val successfulBids = loadResult.succeedBids
            val isSuccessful: Boolean

            // Only code 0 counts as success. The succeeded bids are passed to report either way,
            // so partial failures appear in failed_bids.
            if (loadResult.code == 0) {

                QLog.i(TAG, "succeeded to load offline bids: ${successfulBids.toTypedArray().contentToString()}")

                isSuccessful = true

            } else {

                QLog.eWithReport(
                    TAG, "failed to load bids due to errorCode=" +
                            "${loadResult.code} errorMsg=${loadResult.msg}",
                    "com/tencent/kandian/base/offline/PreDownload\$startDownload\$1", "invokeSuspend", "59"
                )

                isSuccessful = false

            }

            callback.isSuccessful(isSuccessful)

            report(isSuccessful, startTimeInMs, bidListWithProcessAbi, successfulBids)
        }
    }

    /**
     * 预下载上报
     *
     */
    fun report(
        isSuccessful: Boolean,
        startTimeInMs: Long,
        requestBids: List<Int>,
        succeedBids: List<Int>
    ) {
        // Failed runs report on every call; only a successful run sets the flag, after which
        // nothing is reported again.
        val hasReported = LocalConfig.contains(KEY, false)
        if (hasReported) return
        if (isSuccessful) LocalConfig.set(KEY, true, false)
        val builder = StringBuilder()
        // Failed bids are joined with a trailing separator. For example, requested [1,2,3] with
        // succeeded [2] gives "1|3|", and if all succeed the result is an empty string.
        requestBids.filter { !succeedBids.contains(it) }
            .forEach {
                builder.append(it).append("|")
            }
        val costTime = System.currentTimeMillis() - startTimeInMs
        ReportTask(EVENT_CODE)
            .addParam(IS_SUCCESSFUL, isSuccessful.toString())
            .addParam(COST_TIME, costTime)
            .addParam(FAILED_BIDS, builder.toString())
            .report()
    }

    /**
     * 加载与本机的abi相关的bid
     *
     */
    private fun getBidListWithProcessAbi(propertyUtil: EnhancedProperties): List<Int> {
        val keys = propertyUtil.orderedKeys
            .filter {
                // A 64-bit build drops keys ending in _32, otherwise keys ending in _64 are
                // dropped. Keys with neither suffix are kept on both, so a_32, a_64 and b leave
                // a_64 and b on 64-bit.
                if (BuildConfig.IS_64_BIT) {
                    !it.endsWith(BID_NAME_POSTFIX_32)
                } else {
                    !it.endsWith(BID_NAME_POSTFIX_64)
                }
            }
        return keys.map {
            // Each value must be an integer string; a non-numeric value makes toInt throw before
            // any download starts.
            propertyUtil.get(it) as String
        }.map { it.toInt() }
    }
}
