/*
 * Sets up the shared download engine at app start for every process matched by the annotation's
 * "*" entry. onCreate first installs an OkDownload singleton, built on the application context
 * with FixProcessFileStrategy. It then initialises the runtime's commonDownloader with a task
 * count and a logger that forwards each level to QLog.
 */
package com.tencent.kandian.base.downloader

import android.content.Context
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.file.FixProcessFileStrategy
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import com.tencent.kandian.offline.remote.IDownloaderLogger
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer(supportProcess = ["*"])
class DownloaderInitializer : BaseInitializer() {

    private val maxTaskCount = 3
    /**
     * Adapts IDownloaderLogger to QLog. Debug and info map directly, warnings go to info, and
     * errors go through eWithReport, which takes extra identifying strings along with the message.
     */
    private val downloaderLogger = object : IDownloaderLogger {

        override fun d(tag: String, msg: String, throwable: Throwable?) {
            QLog.d(tag, msg, throwable)
        }

        override fun e(tag: String, msg: String, throwable: Throwable?) {
            QLog.eWithReport(
                tag, msg, throwable,
                "com/tencent/kandian/base/downloader/DownloaderInitializer\$downloaderLogger\$1",
                "e", "37"
            )
        }

        override fun i(tag: String, msg: String, throwable: Throwable?) {
            QLog.i(tag, msg, throwable)
        }

        // Warnings are logged at info level.
        override fun w(tag: String, msg: String, throwable: Throwable?) {
            QLog.i(tag, msg, throwable)
        }
    }

    override fun onCreate(context: Context, processName: String) {
        // The singleton is installed before commonDownloader.init runs. It is built from
        // applicationContext, so it does not keep the Context passed to onCreate.
        OkDownload.setSingletonInstance(
            OkDownload.Builder(context.applicationContext)
                .processFileStrategy(FixProcessFileStrategy())
                .build()
        )

        // maxTaskCount is fixed at 3 here and handed over together with the logger adapter above.
        KanDianApplication.getRuntime().commonDownloader.init(maxTaskCount, downloaderLogger)
    }
}
