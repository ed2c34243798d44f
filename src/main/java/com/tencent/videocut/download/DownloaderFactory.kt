/*
 * Builds every IDownloader as a new HalleyDownloader with two tasks each for four categories and a
 * progress interval of 400.
 */
package com.tencent.videocut.download

import android.content.Context
import com.tencent.videocut.download.halley.HalleyDownloader

object DownloaderFactory {
    fun createDownloader(context: Context, uuid: String? = null, channelId: String? = null): IDownloader {
        // Passes on the application context, not the caller's context.
        return HalleyDownloader(context.applicationContext,uuid,channelId).apply {
            setTaskNumForCategory(DownloadTaskCategory.MASS, 2)
            setTaskNumForCategory(DownloadTaskCategory.CUSTOM_MASS1, 2)
            setTaskNumForCategory(DownloadTaskCategory.CUSTOM_MASS2, 2)
            setTaskNumForCategory(DownloadTaskCategory.EASE, 2)
            setProgressInterval(400)
        }
    }
}
