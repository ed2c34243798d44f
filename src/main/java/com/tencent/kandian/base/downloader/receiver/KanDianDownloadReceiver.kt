/*
 * Handles a broadcast whose "filePath" extra names an .apk file and opens it with the
 * package-archive view action. The path becomes a content URI through FileProvider, using the
 * authority built from the application id plus ".provider". The view intent is granted read access
 * to that URI. A null or empty path, or any other extension, is ignored.
 */
package com.tencent.kandian.base.downloader.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.ktx.topContext
import java.io.File

class KanDianDownloadReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val filePath = intent?.getStringExtra("filePath")
        // The check is case-sensitive: "/dl/app.apk" passes, while "/dl/app.APK" and "/dl/app.zip"
        // are ignored.
        if (!filePath.isNullOrEmpty() && filePath.endsWith(".apk")) {
            // topContext is used here, not the receiver's context parameter.
            val apkUri =
                FileProvider.getUriForFile(topContext, "${BuildConfig.APPLICATION_ID}.provider",
                    File(filePath))
            val intentCall = Intent(Intent.ACTION_VIEW).apply {
                // flags is assigned before addFlags, so both flags are kept; assigning flags
                // afterwards would drop the read grant.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(apkUri, "application/vnd.android.package-archive")
            }
            topContext.startActivity(intentCall)
        }
    }
}
