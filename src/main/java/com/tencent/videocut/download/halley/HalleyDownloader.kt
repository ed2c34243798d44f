/*
 * Implements IDownloader on top of the Halley SDK. The first call to getInitParam initializes the
 * SDK and caches its HalleyInitParam in the companion object, and the Downloader is fetched lazily
 * on first use. createTask and addTask first look up an existing Halley task by save path, so a
 * known task is reused or resumed rather than created or added again. Each newly created task gets
 * its own HalleyListenerProxy. The task-list getters wrap existing Halley tasks without creating
 * new ones.
 */
package com.tencent.videocut.download.halley

import android.content.Context
import com.tencent.halley.HalleyAgent
import com.tencent.halley.HalleyInitParam
import com.tencent.halley.downloader.Downloader
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.IDownloader
import java.io.File

class HalleyDownloader(private val context: Context, private val uuId: String?, private val channelId: String?) : IDownloader {

    companion object {
        // Halley app id
        private const val HALLEY_APP_KEY = 0

        /**
         * Shared by every HalleyDownloader instance. Once it is set, the context, uuId and
         * channelId of later instances are not used for initialization.
         */
        private var initParam: HalleyInitParam? = null
        /**
         * File logging is turned off before HalleyAgent.init, and the param is cached only after
         * init returns.
         */
        private fun getInitParam(context: Context, uuId: String? = null, channelId: String? = null): HalleyInitParam {
            return initParam ?: HalleyInitParam(context, HALLEY_APP_KEY, uuId, channelId).also {
                HalleyAgent.setFileLog(false, false)
                HalleyAgent.init(it)
                initParam = it
            }
        }
    }
    private val taskTransform: (DownloaderTask) -> IDownloadTask by lazy { { task: DownloaderTask -> task.toIDownloadTaskWithoutCreateNewTask() } }
    private val downloader: Downloader by lazy { HalleyAgent.getDownloader(getInitParam(context, uuId, channelId)) }

    /**
     * A fresh listener proxy is handed to Halley when the task is created, and the returned task
     * is wrapped with that same proxy so later listeners receive its events.
     */
    private fun createNewTask(url: String, saveFileDir: String, saveFileName: String): IDownloadTask {
        val proxy = HalleyListenerProxy()
        return downloader.createNewTask(url, saveFileDir, saveFileName, proxy).toIDownloadTask(proxy)
    }

    /**
     * When Halley already holds a task at this save path, the given task is resumed instead of
     * added. Otherwise the task is converted to a Halley task and added as new.
     */
    override fun addTask(task: IDownloadTask) {
        downloader.findTask(task.savePath)?.run { task.resume() } ?: let {
            downloader.addNewTask(task.toHalley())
        }
    }

    override fun createTask(url: String, saveFileDir: String, saveFileName: String): IDownloadTask {
        // Example: dir "/a" and name "b.zip" look up "/a/b.zip". A hit wraps the existing task,
        // and a miss creates a new task with its own listener proxy.
        return downloader.findTask(File(saveFileDir, saveFileName).path)?.toIDownloadTaskWithoutCreateNewTask()
            ?: createNewTask(url, saveFileDir, saveFileName)
    }

    override fun deleteAllTask() {
        downloader.deleteAllTask(true)
    }

    override fun deleteTask(task: IDownloadTask, deleteFile: Boolean) {
        downloader.deleteTask(task.toHalley(), deleteFile)
    }

    override fun deleteTaskByKey(uniqueKey: String) {
        downloader.deleteTaskByKey(uniqueKey, true)
    }

    /**
     * Each read asks Halley for a fresh list and wraps every task again, so callers get new
     * wrapper objects every time.
     */
    override val allTasks: List<IDownloadTask> get() = downloader.allTasks.map(taskTransform)
    override val cancelledTasks: List<IDownloadTask> get() = downloader.cancelledTasks.map(taskTransform)
    override val completedTasks: List<IDownloadTask> get() = downloader.completedTasks.map(taskTransform)
    override val failedTasks: List<IDownloadTask> get() = downloader.failedTasks.map(taskTransform)
    override val incompleteTasks: List<IDownloadTask> get() = downloader.incompleteTasks.map(taskTransform)
    override val runningTasks: List<IDownloadTask> get() = downloader.runningTasks.map(taskTransform)
    override val waitingTasks: List<IDownloadTask> get() = downloader.waitingTasks.map(taskTransform)

    override fun pauseAllTasks() {
        downloader.pauseTasks(true, true)
    }

    override fun resumeAllTasks() {
        downloader.resumeTasks(true, true)
    }

    override fun setProgressInterval(interval: Int) {
        downloader.setProgressInterval(interval)
    }

    override fun setTaskNumForCategory(category: DownloadTaskCategory, num: Int) {
        downloader.setTaskNumForCategory(category.toHalley(), num)
    }
}
