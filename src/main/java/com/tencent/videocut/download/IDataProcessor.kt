/*
 * Hooks for downloaded data: file processing and database caching each return a DownloadInfo, and
 * the cache step takes a processed result plus the downloaded file path.
 */
package com.tencent.videocut.download

interface IDataProcessor {

    fun onDataCompleteFileProcess(data: DownloadInfo<DownloadableRes>): DownloadInfo<DownloadableRes>

    fun onDataCompleteDbCache(
        fileProcessResult: DownloadInfo<DownloadableRes>,
        downloadedFilePath: String
    ): DownloadInfo<DownloadableRes>

    fun onDataFailed()
}
