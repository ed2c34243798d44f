/*
 * Runs offline package downloads through the configured downloader and reports each outcome twice:
 * to the state dispatcher under the caller's task id, when there is one, and to a per-call
 * DownloadCallback. patchDownload first claims each bid in downloadingBidMap and turns away any
 * bid that is already claimed or has no download URL. It hands the remaining tasks to the
 * downloader, and the claim on a bid is released when its download succeeds or fails.
 * singleDownload wraps one package in a suspending call that returns a DownloadResult.
 */
package com.tencent.kandian.offline.core

import com.tencent.kandian.offline.OfflineConfig
import com.tencent.kandian.offline.callback.StateChangedDispatcher
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.net.IDownloader
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadManager(
    private val offlineConfig: OfflineConfig,
    private val stateDispatcher: StateChangedDispatcher
) {

    companion object {
        private const val TAG = "AK.OfflinePackage.Download"
    }

    private val downloader = offlineConfig.downloader
    /**
     * Bids with a download in flight, stored with the bid as both key and value. The concurrent
     * map lets putIfAbsent claim a bid atomically across concurrent calls.
     */
    private val downloadingBidMap: MutableMap<Int/*bid*/, Int/*bid*/> = ConcurrentHashMap()

    private fun patchDownload(
        packageInfoList: List<PackageInfo>,
        taskIdMap: Map<Int, String>,
        callback: DownloadCallback
    ) {
        val downloadTaskList = mutableListOf<IDownloader.Task>()
        // A non-null putIfAbsent result means another call owns the bid, so its entry is left in
        // place and this package fails with 1013.
        packageInfoList.forEach { packageInfo ->
            if (downloadingBidMap.putIfAbsent(packageInfo.bid, packageInfo.bid) != null) {
                val errorMsg = "bid[${packageInfo.bid}] is already downloading"
                OfflineLogger.i(TAG, errorMsg)
                // 1013: the bid is already being downloaded
                taskIdMap[packageInfo.bid]?.let { taskId ->
                    stateDispatcher.dispatchOnDownloadFailed(
                        taskId, packageInfo.bid,
                        1013, errorMsg
                    )
                }
                // The caller's callback gets the failure even when no task id is mapped for this
                // bid.
                callback.onFailure(
                    packageInfo,
                    1013, errorMsg
                )
                return@forEach
            }
            // Every task in a batch downloads into the same temp directory.
            val toDir = File(offlineConfig.offlineTempPath)
            packageInfo.downloadUrl?.let { downloadUrl ->
                downloadTaskList.add(
                    IDownloader.Task(packageInfo, downloadUrl, toDir)
                )
            } ?: run {
                val errorMsg = "bid[${packageInfo.bid}] download url is null"
                OfflineLogger.e(TAG, errorMsg)
                // Releases the claim taken just above, so a later call with a URL can download
                // this bid.
                downloadingBidMap.remove(packageInfo.bid)
                taskIdMap[packageInfo.bid]?.let { taskId ->
                    stateDispatcher.dispatchOnDownloadFailed(
                        taskId, packageInfo.bid,
                        1003, errorMsg
                    )
                }
                callback.onFailure(
                    packageInfo,
                    1003, errorMsg
                )
                return@forEach
            }
            OfflineLogger.d(TAG, "bid[${packageInfo.bid}] add url = ${packageInfo.downloadUrl} into download list")
        }

        // Rejected packages never reach the downloader. Only tasks added to downloadTaskList are
        // passed in.
        downloader.download(downloadTaskList, object : IDownloader.Callback {
            override fun onSuccess(task: IDownloader.Task, downloadedFilePath: String) {
                OfflineLogger.d(TAG, "bid[${task.packageInfo.bid}] download success, file: $downloadedFilePath")
                // Dispatches success for every package in packageInfoList that has a task id, not
                // only task.packageInfo. Packages without an id are skipped via continue.
                for (packageInfo in packageInfoList) {
                    taskIdMap[packageInfo.bid]?.let { taskId ->
                        stateDispatcher.dispatchOnDownloadSucceed(taskId, packageInfo.bid, packageInfo)
                    } ?: continue
                }
                // The path is stored on the package before the callback runs, so the receiver can
                // read it from info as well.
                task.packageInfo.downloadedFilePath = downloadedFilePath
                callback.onSuccess(task.packageInfo, downloadedFilePath)
                // The claim is released only after the callback returns.
                downloadingBidMap.remove(task.packageInfo.bid)
            }

            override fun onProgress(task: IDownloader.Task, progress: Int) {
                OfflineLogger.d(TAG, "bid[${task.packageInfo.bid}] download process progress: $progress")
                for (packageInfo in packageInfoList) {
                    taskIdMap[packageInfo.bid]?.let { taskId ->
                        stateDispatcher.dispatchOnDownloadProgress(taskId, packageInfo.bid, packageInfo, progress)
                    } ?: continue
                }
                callback.onProgress(task.packageInfo, progress)
            }

            override fun onFailure(task: IDownloader.Task, errorMessage: String) {
                OfflineLogger.e(TAG, "bid[${task.packageInfo.bid}] download failure, errorMessage: $errorMessage")
                // 1003: the download itself failed
                callback.onFailure(
                    task.packageInfo,
                    1003, errorMessage
                )
                // Frees the bid so a retry is not rejected with 1013.
                downloadingBidMap.remove(task.packageInfo.bid)
                for (packageInfo in packageInfoList) {
                    taskIdMap[packageInfo.bid]?.let { taskId ->
                        stateDispatcher.dispatchOnDownloadFailed(
                            taskId, packageInfo.bid, 1003,
                            errorMessage
                        )
                    } ?: continue
                }
            }
        })
    }

    /**
     * Suspends until the single package succeeds or fails, then returns the result. A null or
     * empty taskId yields an empty map, so nothing is dispatched and only the DownloadResult
     * reports the outcome. Progress reports are dropped.
     */
    suspend fun singleDownload(
        taskId: String?, packageInfo: PackageInfo
    ): DownloadResult = suspendCoroutine { continuation ->
        patchDownload(
            listOf(packageInfo),
            taskId?.takeIf { it.isNotEmpty() }?.let {
                mapOf(packageInfo.bid to it)
            } ?: emptyMap(),
            object : DownloadCallback {
                override fun onSuccess(info: PackageInfo, downloadedFilePath: String) {
                    continuation.resume(
                        DownloadResult(
                            info = info, code = 0, msg = null,
                            downloadFilePath = downloadedFilePath
                        )
                    )
                }

                override fun onFailure(info: PackageInfo, code: Int, msg: String) {
                    continuation.resume(
                        DownloadResult(
                            info = info, code = code,
                            msg = msg, downloadFilePath = null
                        )
                    )
                }

                override fun onProgress(info: PackageInfo, progress: Int) {
                    // ignore
                }
            }
        )
    }

    /**
     * On success, code is 0 and downloadFilePath is set. On failure, code is 1013 or 1003 with a
     * message and a null path.
     */
    data class DownloadResult(
        val info: PackageInfo, val code: Int, val msg: String?,
        val downloadFilePath: String?
    )

    interface DownloadCallback {
        fun onSuccess(info: PackageInfo, downloadedFilePath: String)
        fun onProgress(info: PackageInfo, progress: Int)
        fun onFailure(info: PackageInfo, code: Int, msg: String)
    }
}
