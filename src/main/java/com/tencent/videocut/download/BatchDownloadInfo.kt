/*
 * State of a batch download; the defaults mean not started, with each item's DownloadInfo keyed by
 * string in detail.
 */
package com.tencent.videocut.download

data class BatchDownloadInfo<T>(
    val status: DownloadStatus = DownloadStatus.NOT_STARTED,
    val progress: Int = 0,
    val error: DownloadError? = null,
    val detail: Map<String, DownloadInfo<T>> = emptyMap()
)
