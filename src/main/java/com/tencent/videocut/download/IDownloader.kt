/*
 * Contract for a download manager: createTask builds a task, addTask hands it over for download,
 * and the list properties report tasks by state. Pause, resume and delete work on one task or on
 * all of them, and per-category limits and the progress interval can be tuned.
 */
package com.tencent.videocut.download

interface IDownloader {

    /**
     * 根据URL创建下载任务
     */
    fun createTask(url: String, saveFileDir: String, saveFileName: String): IDownloadTask

    /**
     * 获取当前正在运行下载任务
     */
    val runningTasks: List<IDownloadTask>
    /**
     * 获取等待中下载任务 即：队列中的任务
     */
    val waitingTasks: List<IDownloadTask>
    /**
     * 获取被取消的下载任务
     */
    val cancelledTasks: List<IDownloadTask>
    /**
     * 获取失败的下载任务
     */
    val failedTasks: List<IDownloadTask>
    /**
     * 获取未完成下载任务
     */
    val incompleteTasks: List<IDownloadTask>
    /**
     * 获取已经完成的下载任务
     */
    val completedTasks: List<IDownloadTask>
    /**
     * 获取所有的下载任务
     */
    val allTasks: List<IDownloadTask>
    /**
     * 将之前创建的task添加进行下载
     */
    fun addTask(task: IDownloadTask)

    /**
     * 暂停所有正在进行的任务和准备到队列中的任务
     */
    fun pauseAllTasks()

    /**
     * 继续所有暂停的任务
     */
    fun resumeAllTasks()
    
    fun deleteAllTask()

    /**
     * deleteFile defaults to false, so the downloaded file stays unless the caller asks for it to
     * be removed.
     */
    fun deleteTask(task: IDownloadTask, deleteFile: Boolean = false)

    fun deleteTaskByKey(uniqueKey: String)
    /**
     * 设置百分比回调间隔
     */
    fun setProgressInterval(interval: Int)

    /**
     * 设置某类任务的任务数
     */
    fun setTaskNumForCategory(category: DownloadTaskCategory, num: Int)
}
