/*
 * Starts PreDownload once the HTTP and downloader initializers it depends on have run, on a
 * Default-dispatcher coroutine so that onCreate returns at once. The callback-based download is
 * turned into a suspending Boolean. A false result is retried up to MAX_RETRY_TIME times with a
 * growing delay, and then a failure is reported.
 */
package com.tencent.kandian.biz.predownload

import kotlinx.coroutines.Dispatchers
import android.content.Context

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.downloader.DownloaderInitializer
import com.tencent.kandian.base.http.HttpInitializer
import com.tencent.kandian.base.offline.PreDownload
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine


@AppInitializer(
    dependencies = [
        HttpInitializer::class,
        DownloaderInitializer::class
    ]
)
class PreDownloaderInitializer : BaseInitializer() {

    companion object {
        const val TAG = "PreDownloaderInitializer"

        const val MAX_RETRY_TIME = 1

        const val RETRY_DELAY_TIME_MS = 1000L
    }

    override fun onCreate(context: Context, processName: String) {

        CoroutineScope(Dispatchers.Default).launch {
            var currentRetryTime = 0
            while (currentRetryTime <= MAX_RETRY_TIME) {
                if (currentRetryTime == 0) {
                    QLog.i(TAG, "start preDownload")
                } else {
                    QLog.i(TAG, "retry preDownload , currentRetryTime=$currentRetryTime")
                }
                // isSuccessful must be called exactly once: a second resume throws
                // IllegalStateException, and with no call this coroutine stays suspended.
                val isSuccess = suspendCoroutine<Boolean> { continuation ->
                    PreDownload.instance.startDownload(object : PreDownload.PreDownloadCallback {
                        override fun isSuccessful(result: Boolean) = continuation.resume(result)
                    })
                }
                if (isSuccess) {
                    QLog.i(TAG, "preDownload success, currentRetryTime=$currentRetryTime")
                    break
                } else {
                    currentRetryTime++
                    delay(currentRetryTime * RETRY_DELAY_TIME_MS)
                }
                if (currentRetryTime > MAX_RETRY_TIME) {
                    QLog.eWithReport(TAG, "preDownload failed")
                    break
                }
            }
        }
    }

}
