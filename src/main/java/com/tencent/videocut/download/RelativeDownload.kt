/*
 * Downloads the secondary resources tied to an already-downloaded main resource, and publishes one
 * combined DownloadInfo through LiveData. run() seeds the result with the main task info and asks
 * the subclass for tasks. It removes duplicate URLs, registers each task with the downloader and a
 * listener, and resumes them at high priority. Listener callbacks update the per-task status table
 * and recompute the aggregate status into the LiveData. Each completion or failure checks whether
 * every task has finished; once all have, a background coroutine persists through the data
 * processor, posts the final result, then deletes the tasks and clears state on the main thread.
 */
package com.tencent.videocut.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.videocut.download.model.ErrorInfo
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.ext.resolveRelativePath
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.UrlUtils
import java.util.Hashtable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class RelativeDownload {


    private val _result: MutableLiveData<DownloadInfo<DownloadableRes>> =
        MutableLiveData()
    /**
     * Read-only view of _result; it holds the main task info enriched with per-URL relative status
     * and save paths.
     */
    val result: LiveData<DownloadInfo<DownloadableRes>> = _result

    // 关联资源任务监听器
    private val relativeDispatchers : MutableMap<IDownloadTask, IDownloadListener> by lazy {
        mutableMapOf<IDownloadTask, IDownloadListener>()
    }
    // 保存任务状态 Triple(url, status, percent)
    private val relativeTaskTriple : Hashtable<IDownloadTask, Triple<String, DownloadStatus, Int>> by lazy{
        Hashtable<IDownloadTask, Triple<String, DownloadStatus, Int>>()
    }
    // 保存关联资源下载信息表 <原url，关联资源下载结果>
    private val relativeDownloadFileMap :  MutableMap<String, String> by lazy {
        mutableMapOf<String, String>()
    }
    //主任务的下载信息
    private lateinit var mainTaskMaterialInfo : DownloadInfo<DownloadableRes>
    /**
     * Set in run() and cleared in relativeTaskFinished(); cancel(), pause() and resume() do
     * nothing while it is false.
     */
    private var isStarted = false
    private var dataProcessor : IDataProcessor? = null
    private var downloader : IDownloader? = null

    /**
     * 保存关联资源url和下载路径
     */
    private fun saveDownloadResult(url : String, savePath : String) {
        relativeDownloadFileMap[url] = savePath
    }

    /**
     * 获取下载路径
     */
    open fun getDownloadFileSavePath(mainTaskDownloadInfo: DownloadInfo<DownloadableRes>, task : IDownloadTask, autoUnzip : Boolean = true) : String{
        // Builds an entity from the main task's URL, save path and version, so each relative URL
        // resolves against the main resource's location.
        val defaultRelativeDownloadSaveEntity = ResourceDownloadEntity(mainTaskDownloadInfo.entity.downloadUrl, filePath = mainTaskDownloadInfo.savePath, version = mainTaskDownloadInfo.entity.version)
        // A zip is extracted from task.savePath into the resolved directory, and that directory is
        // returned; any other file returns the resolved file path.
        return if (UrlUtils.isZipFile(task.url) && autoUnzip) {
            val savePath = defaultRelativeDownloadSaveEntity.resolveRelativePath(task.url)
            FileUtils.unzip(task.savePath, savePath.fileDir)
            savePath.fileDir
        } else {
            defaultRelativeDownloadSaveEntity.resolveRelativePath(task.url).path
        }
    }

    /**
     * 是否忽略关联资源失败时的错误
     */
    open fun isIgnoreRelativeTaskFailed() = true

    /**
     * 创建关联任务
     */
    abstract fun createRelativeDownloadTask(lastDownloadInfo: DownloadInfo<DownloadableRes>, downloader: IDownloader) : List<IDownloadTask>

    /**
     * 获取关联任务下载状态
     */
    private fun getDownloadStatus() : Pair<DownloadStatus, Map<String, Pair<DownloadStatus, Int>>> {
        // Starts at COMPLETE and drops to RELATIVE_DOWNLOADING if any task is neither COMPLETE nor
        // FAILED. For example, tasks in COMPLETE and DOWNLOADING give RELATIVE_DOWNLOADING. An
        // empty table gives COMPLETE with an empty map.
        var status = DownloadStatus.COMPLETE
        val relativeStatus = hashMapOf<String, Pair<DownloadStatus, Int>>()
        var hasFailedTask = false
        relativeTaskTriple.keys.forEach {
            val triple = relativeTaskTriple[it] ?: return@forEach
            if (triple.second == DownloadStatus.COMPLETE || triple.second == DownloadStatus.FAILED) {

            } else {
                status = DownloadStatus.RELATIVE_DOWNLOADING
            }
            if (triple.second == DownloadStatus.FAILED) hasFailedTask = true
            // Keyed by URL; run() keeps one task per URL, so entries do not overwrite each other.
            relativeStatus[triple.first] = Pair(triple.second, triple.third)
        }
        // When failures are not ignored, one FAILED task turns the whole result to FAILED, even
        // while other tasks are still running.
        if (!isIgnoreRelativeTaskFailed() && hasFailedTask) {
            status = DownloadStatus.FAILED
        }
        return Pair(status, relativeStatus)
    }

    /**
     * 通知所有关联资源任务下载完毕
     */
    private fun notifyAllCompleted(downloadInfo: DownloadInfo<DownloadableRes>, hasFailedTask : Boolean) {
        // postValue is used because this runs inside a launched coroutine. isAllRelativeDownloadSuccess
        // is the inverse of hasFailedTask.
        _result.postValue(downloadInfo.copy(isAllRelativeDownloadSuccess = !hasFailedTask))
    }

    /**
     * 所有任务完成,执行回调操作
     */
    private fun allTaskCompleted() {
        // Returns while any task is still running. Both COMPLETE and FAILED count as finished.
        relativeTaskTriple.values.forEach {
            if (it.second != DownloadStatus.COMPLETE && it.second != DownloadStatus.FAILED) return
        }
        // Reads the value that notifyDataChanged() just refreshed, so relativeDownloadStatus holds
        // the latest per-task states. If the value is null, nothing is posted and the state is not
        // cleared.
        _result.value?.let {v ->
            CoroutineScope(Dispatchers.IO).launch {
                // 校验是否有关联任务失败
                var hasFailedTask = false
                // With the default isIgnoreRelativeTaskFailed() of true, hasFailedTask stays false
                // and the data processor is always consulted.
                if (!isIgnoreRelativeTaskFailed()) {
                    v.relativeDownloadStatus?.values?.forEach {pair ->
                        if (pair.first == DownloadStatus.FAILED){
                            hasFailedTask = true
                            return@forEach
                        }
                    }
                }
                if (!hasFailedTask) {
                    // If dataProcessor is null, no final result is posted, but cleanup below still
                    // runs.
                    dataProcessor?.onDataCompleteDbCache(v, v.savePath)?.let { data ->
                        notifyAllCompleted(data, hasFailedTask)
                    }
                } else {
                    notifyAllCompleted(v, hasFailedTask)
                }
                // Cleanup runs on the main thread only after the final result has been posted.
                withContext(Dispatchers.Main) {
                    relativeTaskFinished()
                }
            }
        }
    }

    /**
     * 通知结果发生改变
     */
    private fun notifyDataChanged() {
        // setValue is used, so LiveData requires this to run on the main thread.
        // relativeDownloadSavePath receives the live map itself, not a copy made here.
        _result.value = _result.value?.copy(status = getDownloadStatus().first, relativeDownloadStatus = getDownloadStatus().second, relativeDownloadSavePath = relativeDownloadFileMap)
    }

    /**
     * 更新任务状态
     */
    private fun updateTaskStatus(task: IDownloadTask, status: Triple<String, DownloadStatus, Int>){
        // Tasks are matched by uniqueKey rather than by identity, so a callback carrying another
        // object with the same key updates the stored entry.
        val mTask = relativeTaskTriple.keys.firstOrNull {
            it.uniqueKey == task.uniqueKey
        }
        // Throws if no registered task matches, for example for a callback that arrives after
        // relativeTaskFinished() has cleared the table.
        relativeTaskTriple[mTask!!] = status
    }

    /**
     * 关联资源状态监听器
     */
    inner class RelativeDownloadListener: IDownloadListener {
        override fun onTaskStarted(task: IDownloadTask) {
            // Started and pending states are recorded without notifying observers; the next
            // received or final callback publishes them.
            updateTaskStatus(task, Triple(task.url, DownloadStatus.STARTED, 0))
        }

        override fun onTaskReceived(task: IDownloadTask) {
            updateTaskStatus(task, Triple(task.url, DownloadStatus.DOWNLOADING, task.percentage))
            notifyDataChanged()
        }

        override fun onTaskFailed(task: IDownloadTask, errorInfo: ErrorInfo) {
            updateTaskStatus(task, Triple(task.url, DownloadStatus.FAILED, task.percentage))
            notifyDataChanged()
            // A failure also triggers the completion check.
            allTaskCompleted()
        }

        override fun onTaskCompleted(task: IDownloadTask) {
            // The save path is resolved (and a zip unpacked) before the status becomes COMPLETE,
            // so observers see the path together with the completion.
            saveDownloadResult(task.url, getDownloadFileSavePath(mainTaskMaterialInfo, task))
            updateTaskStatus(task, Triple(task.url, DownloadStatus.COMPLETE, task.percentage))
            notifyDataChanged()
            allTaskCompleted()
        }

        override fun onTaskDetected(task: IDownloadTask) {
            super.onTaskDetected(task)
        }

        override fun onTaskPaused(task: IDownloadTask) {
            // Pausing publishes the PAUSED state, which getDownloadStatus() counts as still
            // downloading.
            updateTaskStatus(task, Triple(task.url, DownloadStatus.PAUSED, task.percentage))
            notifyDataChanged()
        }

        override fun onTaskPending(task: IDownloadTask) {
            updateTaskStatus(task, Triple(task.url, DownloadStatus.PENDING, 0))
        }

    }

    /**
     *  根据主任务下载信息创建关联任务
     */
    fun run(lastDownloadInfo: DownloadInfo<DownloadableRes>, downloader : IDownloader, dataProcessor: IDataProcessor) {
        // 主副本中间态
        _result.value = lastDownloadInfo.also { mainTaskMaterialInfo = it }
        // Later callbacks and cancel/pause/resume read the processor, the downloader and this
        // flag.
        isStarted = true
        this.dataProcessor = dataProcessor
        this.downloader = downloader
        // The subclass decides which relative resources the main resource needs.
        val relativeTask = createRelativeDownloadTask(lastDownloadInfo, downloader)
        // 无关联任务，直接返回
        if (relativeTask.isEmpty()) {
            // With no relative tasks, the main info is marked COMPLETE, persisted on an IO thread
            // and posted as fully successful.
            val newData = lastDownloadInfo.copy(status = DownloadStatus.COMPLETE)
            CoroutineScope(Dispatchers.IO).launch {
                val resultInfo = dataProcessor.onDataCompleteDbCache(newData, newData.savePath)
                notifyAllCompleted(resultInfo, false)
            }
            return
        }
        // 以下是去重
        val tasks = mutableListOf<IDownloadTask>()
        // Keeps the first task for each URL; for example, URLs a, b, a produce tasks a, b.
        relativeTask.forEach {
            if (tasks.firstOrNull{ task ->
                    task.url == it.url
                } == null
            ) {
                tasks.add(it)
            }
        }
        // Drops the listeners and statuses of any earlier run before the new tasks are registered.
        relativeDispatchers.clear()
        relativeTaskTriple.clear()
        tasks.forEach {
            downloader.addTask(it)
            // Each task starts as NOT_STARTED, so the completion check treats it as unfinished
            // until it reports COMPLETE or FAILED.
            relativeTaskTriple[it] = Triple(it.url, DownloadStatus.NOT_STARTED, 0)
            relativeDispatchers[it] = RelativeDownloadListener().also { listener->
                it.addListener(listener)
            }
            // Priority is raised before resume() starts the task.
            it.priority = DownloadPriority.HIGH
            it.resume()
        }
    }

    /**
     * 关联任务结束，通知所有信息后执行
     */
    private fun relativeTaskFinished() {
        // Removes every tracked task from the downloader before the tables are cleared; a later
        // pause or resume then does nothing.
        relativeTaskTriple.keys.forEach {
            downloader?.deleteTask(it)
        }
        relativeDispatchers.clear()
        relativeTaskTriple.clear()
        isStarted = false
    }

    /**
     * 取消任务，关联任务全部删除
     */
    fun cancel(){
        // A cancel before run() or after the tasks have finished does nothing.
        if (!isStarted) return
        relativeTaskFinished()
    }

    /**
     * 暂停
     */
    fun pause(){
        if (!isStarted) {
            return
        }
        // Each task is paused and its listener detached, so no status changes are recorded until
        // resume() reattaches it.
        relativeTaskTriple.keys.forEach {
            it.pause()
            relativeDispatchers[it]?.let { listener ->
                it.removeListener(listener)
            }
        }
    }

    /**
     * 暂停后继续下载
     */
    fun resume(){
        if (!isStarted) {
            return
        }
        relativeTaskTriple.keys.forEach {
            // Reattaches the listener instance stored at run(), then raises the priority and
            // resumes the task, as run() does.
            relativeDispatchers[it]?.let { listener ->
                it.addListener(listener)
            }
            it.priority = DownloadPriority.HIGH
            it.resume()
        }
    }
}
