/*
 * Adapts CommonDownloader to the offline IDownloader interface by starting one download per task,
 * each wrapping the shared callback together with its own task in a DownloadTaskCallback.
 */
package com.tencent.kandian.base.offline.adpter

import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.offline.net.IDownloader

internal class OfflineDownloader(private val downloader: CommonDownloader) : IDownloader {
    override fun download(taskList: List<IDownloader.Task>, callback: IDownloader.Callback?) {
        for (task in taskList) {
            downloader.download(task.downloadUrl, task.downloadDir, callback = DownloadTaskCallback(callback, task))
        }
    }
}
