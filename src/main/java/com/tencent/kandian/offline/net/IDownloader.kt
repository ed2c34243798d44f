/*
 * Declares a batch download contract. Each Task pairs a package with its URL and target directory,
 * and the callback reports success with the file path, failure, or progress for each task.
 */
package com.tencent.kandian.offline.net

import com.tencent.kandian.offline.model.PackageInfo
import java.io.File

/**
 * 下载器，负责下载、网络请求
 */
interface IDownloader {

    /**
     * 下载任务 DownloadTask
     */
    class Task(
        val packageInfo: PackageInfo,
        val downloadUrl: String,
        val downloadDir: File
    )

    /**
     * 下载回调
     */
    interface Callback {

        fun onSuccess(task: Task, downloadedFilePath: String)
        fun onFailure(task: Task, errorMessage: String)
        fun onProgress(task: Task, progress: Int)

    }

    /**
     * 批量下载
     */
    fun download(taskList: List<Task>, callback: Callback?)

}
