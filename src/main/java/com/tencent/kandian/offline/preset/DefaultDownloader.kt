/*
 * Adapts OkDownload to IDownloader. The constructor installs a process-wide OkDownload instance
 * and caps parallel downloads at two. Each download call turns the given tasks into one parallel
 * OkDownload queue. Every OkDownload task carries its originating IDownloader.Task as its tag, so
 * the listener can map events back and report percent progress, the saved file path or a failure
 * message to the optional callback. The call returns once the queue is started; results arrive
 * later through the listener.
 */
package com.tencent.kandian.offline.preset

import android.content.Context
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.file.FixProcessFileStrategy
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.net.IDownloader

class DefaultDownloader(context: Context) : IDownloader {

    companion object {
        private const val TAG = "AK.OfflinePackage.DefaultDownloader"
    }

    /**
     * Both the singleton and the parallel limit are global, so they apply to every OkDownload user
     * in the process, not only to this instance.
     */
    init {
        OkDownload.setSingletonInstance(
            OkDownload.Builder(context.applicationContext)
                .processFileStrategy(FixProcessFileStrategy()).build()
        )
        DownloadDispatcher.setMaxParallelRunningCount(2)
    }

    override fun download(taskList: List<IDownloader.Task>, callback: IDownloader.Callback?) {
        // Progress callbacks come at most once per 100 ms per task; commit() returns the builder
        // that the loop below fills with tasks.
        val builder = DownloadContext.QueueSet().setMinIntervalMillisCallbackProcess(100)
            .commit()

        // The logger is global to OkDownload and is replaced on each download call; OkDownload's
        // own tag is folded into the log tag.
        Util.setLogger(object : Util.Logger {
            override fun d(tag: String?, msg: String?) {
                OfflineLogger.d("AK.OfflinePackage.DefaultDownloader($tag)", msg.toString())
            }

            override fun i(tag: String?, msg: String?) {
                OfflineLogger.i("AK.OfflinePackage.DefaultDownloader($tag)", msg.toString())
            }

            override fun w(tag: String?, msg: String?) {
                OfflineLogger.w("AK.OfflinePackage.DefaultDownloader($tag)", msg.toString())
            }

            override fun e(tag: String?, msg: String?, e: Exception?) {
                OfflineLogger.e("AK.OfflinePackage.DefaultDownloader($tag)", msg.toString(), e)
            }
        })

        for (task in taskList) {
            // The server response names the file inside downloadDir, so the final path is only
            // known in taskEnd through task.file.
            val okDownloadTask = DownloadTask.Builder(task.downloadUrl, task.downloadDir)
                .setFilenameFromResponse(true)
                .build()
            // Every listener method casts this tag back to IDownloader.Task, so nothing else may
            // overwrite it.
            okDownloadTask.tag = task
            builder.bindSetTask(okDownloadTask)
        }

        val downloadContext = builder.build()
        // The queue runs its tasks concurrently, bounded by the limit of two set in init.
        downloadContext.startOnParallel(object : DownloadListener1() {
            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                OfflineLogger.d(TAG, "retry --> task:${task} cause:${cause}")
            }

            override fun connected(
                task: DownloadTask,
                blockCount: Int,
                currentOffset: Long,
                totalLength: Long
            ) {
                OfflineLogger.d(
                    TAG,
                    "connected --> task:${task} blockCount:${blockCount} currentOffset:${currentOffset} totalLength:${totalLength}"
                )
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                OfflineLogger.d(
                    TAG,
                    "progress --> task:${task} currentOffset:${currentOffset} totalLength:${totalLength}"
                )
                // Percent is truncated, e.g. currentOffset 512 of totalLength 2048 gives 25.
                callback?.onProgress(
                    task.tag as IDownloader.Task,
                    ((currentOffset * 100f) / totalLength).toInt()
                )
            }

            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                OfflineLogger.d(TAG, "taskStart --> task:${task} model:${model}")
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                OfflineLogger.d(
                    TAG,
                    "taskEnd --> task:${task} cause:${cause} realCause:${realCause} model:${model}"
                )
                // Only COMPLETED counts as success; any other cause is reported through onFailure.
                val isSuccessful = cause == EndCause.COMPLETED
                if (isSuccessful) {
                    val file = task.file
                    // A completed task still fails when its file is missing or was never named.
                    if (file != null && file.exists()) {
                        val path = file.absolutePath
                        callback?.onSuccess(task.tag as IDownloader.Task, path)
                    } else {
                        callback?.onFailure(
                            task.tag as IDownloader.Task,
                            "download error, downloadFile not exist"
                        )
                    }
                } else {
                    // The exception's message is preferred; without an exception, the end cause
                    // itself is printed.
                    val msg = "file download error,  cause: ${if (realCause != null) realCause.message else cause}"
                    callback?.onFailure(task.tag as IDownloader.Task, msg)
                }
            }

        })

    }

}
