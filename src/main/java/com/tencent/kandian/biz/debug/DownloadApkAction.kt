package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.constants.AppConstants
import java.io.File

/**
 * Ignores its map argument. Each call starts a download into SDCARD_PKG_PATH with a fresh
 * callback.
 */
object DownloadApkAction : ((Map<String, Boolean>) -> Unit) {
    override fun invoke(it: Map<String, Boolean>) {
        KanDianApplication.runtime.commonDownloader.download(
            url = "https://downloads.example/app/app-ch-101.apk?t=1629097994574",
            dest = File(AppConstants.SDCARD_PKG_PATH),
            callback = DownloadCallback()
        )
    }
}
