/*
 * Wraps the okdownload library to fetch one URL into a directory. Progress, success and failure
 * are reported through a DownloadCallback or, from a coroutine, as a DownloadResult. init sets
 * process-wide options and the logger, so it belongs before the first download. download builds a
 * task, starts it in its own parallel DownloadContext and maps the listener's events to the
 * callback. downloadAsync suspends on that same path and resumes with the outcome.
 */
package com.tencent.kandian.offline

import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.tencent.kandian.offline.local.DownloaderLogger
import com.tencent.kandian.offline.remote.IDownloaderLogger
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CommonDownloader {

    companion object {
        private const val TAG = "CommonDownloader"
    }

    /**
     * For each download, taskEnd calls exactly one of onSuccess or onFailure, and onProgress may
     * fire many times before that.
     */
    interface DownloadCallback {
        /**
         * 下载失败
         * @param errorMessage 错误信息
         */
        fun onFailure(errorMessage: String)

        /**
         * 下载成功
         * @param downloadedFilePath 下载后的文件路径
         */
        fun onSuccess(downloadedFilePath: String)

        /**
         * 下载进度
         * @param progress 0-100
         */
        fun onProgress(progress: Int)
    }

    fun init(maxTaskCount: Int, downloaderLogger: IDownloaderLogger) {
        // This is a static dispatcher setting, so the limit applies to every okdownload task in
        // the process, not just those started here.
        DownloadDispatcher.setMaxParallelRunningCount(maxTaskCount)
        DownloaderLogger.init(downloaderLogger)
    }

    /**
     * Returns immediately, and the outcome arrives only through callback. With a null callback the
     * download still runs but nothing is reported.
     */
    fun download(downloadUrl: String, downloadPath : File, fileName: String? = null, callback: DownloadCallback? = null) {
        val builder = DownloadTask.Builder(downloadUrl, downloadPath)
        // A blank name is treated like null, so only a name with non-whitespace characters reaches
        // setFilename.
        if (fileName.isNullOrBlank()) {
            builder.setFilenameFromResponse(true)
        } else {
            builder.setFilename(fileName)
        }
        val task = builder.build()
        val setQueueSet = DownloadContext.QueueSet()
        // Progress callbacks are throttled to at most one every 100 ms, and each call builds a
        // fresh context holding only this task.
        setQueueSet.setMinIntervalMillisCallbackProcess(100).commit().bindSetTask(task).build().startOnParallel(object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                DownloaderLogger.d(TAG, "taskStart --> task:$task model:$model")
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                DownloaderLogger.d(TAG, "retry --> task:$task cause:$cause")
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                DownloaderLogger.d(TAG, "connected --> task:$task blockCount:$blockCount currentOffset:$currentOffset totalLength:$totalLength")
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                DownloaderLogger.d(TAG, "progress --> task:$task currentOffset:$currentOffset totalLength:$totalLength")
                // Converts bytes to a percentage with float math; for example, 512 of 2048 bytes
                // gives 25.
                callback?.onProgress((currentOffset * 100f / totalLength).toInt())
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
                DownloaderLogger.d(TAG, "taskEnd --> task:$task cause:$cause realCause:$realCause model:$model")
                // Any end cause other than COMPLETED, such as cancellation or an error, is
                // reported as a failure.
                if (cause == EndCause.COMPLETED) {
                    val downloadFile = task.file
                    // A completed task is still treated as failed when no file is present on disk.
                    if (downloadFile == null || !downloadFile.exists()) {
                        callback?.onFailure("download error, downloadFile not exist")
                    } else {
                        callback?.onSuccess(downloadFile.absolutePath)
                    }
                } else {
                    // Prefers the underlying exception's message and falls back to the EndCause
                    // name.
                    callback?.onFailure("file download error,  cause: ${if (realCause != null) realCause.message else cause}")
                }
            }
        })
    }

    /**
     * message carries the downloaded file's absolute path when succeed is true and the error text
     * otherwise.
     */
    data class DownloadResult(val succeed : Boolean, val message: String)

    suspend fun downloadAsync(downloadUrl: String, downloadPath : File, fileName: String? = null) : DownloadResult {
        /**
         * Bridges the callback to a suspend call. Because taskEnd triggers exactly one of
         * onSuccess or onFailure, the continuation is resumed once, and progress is not exposed.
         */
        return suspendCoroutine { continuation ->
            download(downloadUrl, downloadPath, fileName, object : DownloadCallback {
                override fun onFailure(errorMessage: String) {
                    continuation.resume(DownloadResult(false, errorMessage))
                }

                override fun onSuccess(downloadedFilePath: String) {
                    continuation.resume(DownloadResult(true, downloadedFilePath))
                }

                override fun onProgress(progress: Int) {
                }
            })
        }

    }
}
