/*
 * Receives the screenshot file produced by the runtime, then zips and uploads it on a runtime task
 * thread. It reports the outcome for pushJson: status 0 when the upload call returns true,
 * otherwise status -1 with a reason.
 */
package com.tencent.raftlog.sdk.utils

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.report.ReportManager
import java.io.File
import org.json.JSONObject

open class WebShotBitmapCallback(var pushJson: JSONObject) {

    fun callback(bitmapFile: File?) {
        try {
            val reportJson = JSONObject()
            if (bitmapFile != null && bitmapFile.exists()) {
                // The surrounding try/catch does not cover the Runnable, which runs later on
                // another thread.
                RFLEngine.instance.runtime.postTaskToThread(
                    Runnable {
                        val rflZipFileName = FileUtils.getRflZipFileName()
                        val zipFile = File(rflZipFileName)
                        FileUtils.zipFile(bitmapFile, rflZipFileName)
                        // A fresh UploadFileManager per screenshot gives it its own progress
                        // chain; the zip is deleted when the upload ends because
                        // deleteWhenFinished defaults to true.
                        if (UploadFileManager().uploadFile(zipFile, pushJson)) {
                            reportJson.put("status", 0)
                        } else {
                            reportJson.put("status", -1)
                            reportJson.put("data", "upload fail")
                        }
                        ReportManager.reportStatus(pushJson, reportJson.toString())
                    }, 0
                )
            } else {
                reportJson.put("status", -1)
                reportJson.put("data", "bitmap file is empty")
                ReportManager.reportStatus(pushJson, reportJson.toString())
            }
        } catch (e: Exception) {
            RFLHelper.e(WEB_UTILS_TAG, "WebShotBitmapCallback exception e = ", e)
        }
    }
}
