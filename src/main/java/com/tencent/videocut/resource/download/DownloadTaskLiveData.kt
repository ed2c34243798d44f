/*
 * Wraps one download task as a LiveData whose values are copies of a single DownloadInfo prototype
 * with a changed status, progress or error. Gaining an observer resumes the task and attaches the
 * inner dispatcher as its listener; losing all observers pauses it and pushes the paused state to
 * the linked mediator. The dispatcher turns task callbacks into values through notifyValue. On
 * completion the file is processed on IO, then either handed to the relative download or written
 * to the DB. Completion, failure and cancel all end the task, and it is deleted from the
 * downloader at most once.
 */
package com.tencent.videocut.resource.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.IDataProcessor
import com.tencent.videocut.download.IDownloadListener
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.IDownloader
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.download.model.ErrorInfo
import com.tencent.videocut.resource.ext.toDownloadError
import com.tencent.videocut.utils.safeAddSource
import com.tencent.videocut.utils.thread.ThreadUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadTaskLiveData(
    internal val downloader: IDownloader,
    private val task: IDownloadTask,
    internal val relativeDownload: RelativeDownload?,
    material: DownloadableRes,
    internal val dataProcessor: IDataProcessor
) : LiveData<DownloadInfo<DownloadableRes>>() {

    /**
     * Keeps the material and save path so that every emitted state carries them.
     */
    private val prototype = DownloadInfo(DownloadStatus.NOT_STARTED, material, task.savePath)

    private val dispatcher: DownloadListenerDispatcher by lazy { DownloadListenerDispatcher() }
    /**
     * Flipped once by taskFinished, so deleteTask runs at most once even when cancel and a task
     * callback both end the task; onActive and onInactive skip their work once it is set.
     */
    private val isFinished = AtomicBoolean(false)
    /**
     * Set by asSourceTo; onInactive writes to it directly, because a MediatorLiveData stops
     * relaying a source that is no longer observed.
     */
    private var resultLiveData: MediatorLiveData<DownloadInfo<DownloadableRes>>? = null

    private fun taskFinished(task: IDownloadTask) {
        // Only the first caller sees false and deletes the task.
        if (isFinished.compareAndSet(false, true)) {
            downloader.deleteTask(task)
        }
    }

    fun asSourceTo(liveData: MediatorLiveData<DownloadInfo<DownloadableRes>>) {
        resultLiveData = liveData
        liveData.safeAddSource(this) {
            liveData.value = it
        }
    }

    fun cancel() {
        downloader.deleteTask(task, true)
        // Goes through the dispatcher so that cancel also marks the task finished, cancels the
        // relative download and emits CANCELED.
        dispatcher.onTaskCancel(task)
    }

    override fun onActive() {
        // Runs before the finished check, so a relative download still resumes after the main task
        // has ended.
        relativeDownload?.resume()
        if (isFinished.get()) {
            return
        }
        Logger.i("ResCenterDownload", "Resume Task - $task")
        // 任务如果没有完成则继续，否则手动回调完成代码
        if (task.percentage < COMPLETE_PERCENT) {
            task.addListener(dispatcher)
            task.resume()
        } else {
            dispatcher.onTaskCompleted(task)
        }
    }

    override fun onInactive() {
        // Runs even for finished tasks, so the dispatcher is always detached.
        task.removeListener(dispatcher)
        relativeDownload?.pause()
        if (isFinished.get()) {
            return
        }
        Logger.i("ResCenterDownload", "Pause Task- $task")
        task.pause()
        dispatcher.onTaskPaused(task)
        // Copies the current value, which is PAUSED only if notifyValue set it synchronously on
        // the main thread.
        resultLiveData?.value = value
    }

    internal fun notifyValue(it: DownloadInfo<DownloadableRes>) {
        // setValue must run on the main thread; postValue defers the update, and rapid posts keep
        // only the last value.
        if (ThreadUtils.isMainThread()) {
            value = it
        } else {
            postValue(it)
        }
    }

    inner class DownloadListenerDispatcher : IDownloadListener {
        override fun onTaskDetected(task: IDownloadTask) {
        }

        fun onTaskCancel(task: IDownloadTask) {
            taskFinished(task)
            relativeDownload?.cancel()
            notifyValue(prototype.copy(status = DownloadStatus.CANCELED, savePath = task.savePath, progress = task.percentage))
        }

        override fun onTaskCompleted(task: IDownloadTask) {
            Logger.d("DownloadTaskLiveData", "主任务结束")
            taskFinished(task)

            val result = prototype.copy(status = DownloadStatus.COMPLETE, progress = task.percentage)
            // Runs in a new Main scope that is not tied to any lifecycle, so it continues after
            // observers leave.
            CoroutineScope(Dispatchers.Main).launch {
                val itemDownloaded = handleDownloadedFile(result)
                // With a relative download, nothing is emitted here; that object receives the
                // processed info as RELATIVE_DOWNLOADING.
                if (relativeDownload != null) {
                    Logger.d("DownloadTaskLiveData", "有关联任务")
                    relativeDownload.run(
                        itemDownloaded.copy(status = DownloadStatus.RELATIVE_DOWNLOADING),
                        downloader,
                        dataProcessor
                    )
                } else {
                    Logger.d("DownloadTaskLiveData", "没有关联任务")
                    //下载文件写入DB
                    notifyValue(handleDbCache(itemDownloaded, result.savePath))
                }
            }
        }

        override fun onTaskFailed(task: IDownloadTask, errorInfo: ErrorInfo) {
            taskFinished(task)

            Logger.w("ResCenterDownload", "Download Failed: $task; errorInfo: $errorInfo;")
            // Informs the processor before FAILED is emitted.
            dataProcessor.onDataFailed()
            notifyValue(prototype.copy(status = DownloadStatus.FAILED, progress = task.percentage, error = errorInfo.toDownloadError()))
        }

        override fun onTaskPaused(task: IDownloadTask) {
            notifyValue(prototype.copy(status = DownloadStatus.PAUSED, progress = task.percentage))
        }

        override fun onTaskPending(task: IDownloadTask) {

            notifyValue(prototype.copy(status = DownloadStatus.PENDING))
        }

        override fun onTaskReceived(task: IDownloadTask) {
            notifyValue(prototype.copy(status = DownloadStatus.DOWNLOADING, progress = task.percentage))
        }

        override fun onTaskStarted(task: IDownloadTask) {
            Logger.d("DownloadTaskLiveData", "main start")
            notifyValue(prototype.copy(status = DownloadStatus.STARTED))
        }
    }

    /**
     * 下载文件写入DB
     */
    internal suspend fun handleDbCache(
        fileProcessResult: DownloadInfo<DownloadableRes>,
        filePath: String
    ) = withContext(Dispatchers.IO) {
        dataProcessor.onDataCompleteDbCache(fileProcessResult, filePath)
    }

    /**
     * 下载文件处理
     */
    internal suspend fun handleDownloadedFile(value: DownloadInfo<DownloadableRes>) =
        withContext(Dispatchers.IO) {
            dataProcessor.onDataCompleteFileProcess(value)
        }

    companion object {

        private const val TAG = "DownloadTaskLiveData"

        /**
         * A task.percentage at or above this value counts as finished in onActive.
         */
        private const val COMPLETE_PERCENT = 100
    }
}
