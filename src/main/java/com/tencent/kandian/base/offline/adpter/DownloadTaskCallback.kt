/*
 * Wraps a per-download callback so that one shared IDownloader.Callback can tell which task each
 * failure, success or progress event belongs to.
 */
package com.tencent.kandian.base.offline.adpter

import com.tencent.kandian.offline.CommonDownloader
import com.tencent.kandian.offline.net.IDownloader

/**
 * Hands one task's download results to the batch callback, together with the task.
 */
internal class DownloadTaskCallback(
    private val callback: IDownloader.Callback?,
    private val task: IDownloader.Task
) : CommonDownloader.DownloadCallback {
    /**
     * A null batch callback turns every event into a no-op.
     */
    override fun onFailure(errorMessage: String) {
        callback?.onFailure(task, errorMessage)
    }

    override fun onSuccess(downloadedFilePath: String) {
        callback?.onSuccess(task, downloadedFilePath)
    }

    override fun onProgress(progress: Int) {
        callback?.onProgress(task, progress)
    }
}
