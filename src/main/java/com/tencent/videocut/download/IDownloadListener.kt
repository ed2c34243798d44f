/*
 * Callbacks for the lifecycle of a download task, each given the task. Every method has an empty
 * default body, so an implementer overrides only the events it needs, and only failure also
 * carries an ErrorInfo.
 */
package com.tencent.videocut.download

import com.tencent.videocut.download.model.ErrorInfo

interface IDownloadListener {
    /**
     * 任务被检测到成功
     */
    fun onTaskDetected(task: IDownloadTask) {}

    /**
     * 等待中
     */
    fun onTaskPending(task: IDownloadTask) {}

    /**
     * 任务开始接收
     */
    fun onTaskReceived(task: IDownloadTask) {}

    /**
     * 任务已经开始
     */
    fun onTaskStarted(task: IDownloadTask) {}

    /**
     * 任务暂停
     */
    fun onTaskPaused(task: IDownloadTask) {}

    /**
     * 任务下载错误
     */
    fun onTaskFailed(task: IDownloadTask, errorInfo: ErrorInfo) {}

    /**
     * 任务完成
     */
    fun onTaskCompleted(task: IDownloadTask) {}
}
