/*
 * Connects the downloader to the resource layer: it finds an existing task for a resource,
 * converts error info, and wraps a task in DownloadTaskLiveData.
 */
package com.tencent.videocut.resource.ext

import com.tencent.videocut.download.DownloadError
import com.tencent.videocut.download.DownloadableRes
import com.tencent.videocut.download.IDataProcessor
import com.tencent.videocut.download.IDownloadTask
import com.tencent.videocut.download.IDownloader
import com.tencent.videocut.download.RelativeDownload
import com.tencent.videocut.download.model.ErrorInfo
import com.tencent.videocut.download.resolveSavePath
import com.tencent.videocut.entity.ResourceDownloadEntity
import com.tencent.videocut.resource.download.DownloadTaskLiveData

fun IDownloader.findTask(res: ResourceDownloadEntity): IDownloadTask? {
    val path = res.resolveSavePath().path
    // A task matches when its save path equals the one derived from the entity. The first match is
    // returned, or null when none matches.
    return allTasks.find { it.savePath == path }
}

fun ErrorInfo.toDownloadError(): DownloadError {
    return DownloadError(errorCode, errorMsg)
}

fun IDownloadTask.toLiveData(downloader: IDownloader, material: DownloadableRes, relativeDownload: RelativeDownload?, dataProcessor: IDataProcessor): DownloadTaskLiveData {
    return DownloadTaskLiveData(downloader, this, relativeDownload, material, dataProcessor)
}
