/*
 * Downloads a fixed apk URL into the SD card package directory and toasts the outcome. It serves
 * as the result handler for the storage permission request made from the debug menu, and it starts
 * the download without reading the permission map.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.offline.CommonDownloader
import java.io.File

object DownloadApkAction : ((Map<String, Boolean>) -> Unit) {
    override fun invoke(it: Map<String, Boolean>) {
        KanDianApplication.runtime.commonDownloader.download(
            downloadUrl = "https://downloads.example/app/app-ch-101.apk?t=1629097994574",
            downloadPath = File(AppConstants.SDCARD_PKG_PATH),
            callback = DownloadCallback()
        )
    }

    private class DownloadCallback : CommonDownloader.DownloadCallback {
        override fun onFailure(errorMessage: String) = showToast("下载失败：$errorMessage")

        override fun onSuccess(downloadedFilePath: String) = showToast("下载完成：$downloadedFilePath")

        /**
         * Progress is dropped, and only the final result is shown.
         */
        override fun onProgress(progress: Int) {}
    }
}
