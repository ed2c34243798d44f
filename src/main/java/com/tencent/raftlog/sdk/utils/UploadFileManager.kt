/*
 * Uploads a single file through HttpUploader and, while the upload runs, reports its progress
 * every five seconds on one background thread shared by all instances. uploadFile rejects missing
 * paths, directories and files over 20 MB, stores pushJson and a fresh ProgressInfo, schedules the
 * first report and starts the upload. The upload callback's onProgress writes into that
 * ProgressInfo, and handleMessage reads it on the report thread. It sends a status 2 report
 * through ReportManager and reschedules itself until the upload finishes or the message count
 * passes six.
 */
package com.tencent.raftlog.sdk.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.tencent.raftlog.sdk.RFLConfig
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.http.HttpCallback
import com.tencent.raftlog.sdk.http.HttpUploader
import com.tencent.raftlog.sdk.report.ReportManager
import java.io.File
import org.json.JSONObject

/**
 * 上传文件，并定时上报上传进度
 */
class UploadFileManager : Handler.Callback {

    /**
     * Written by the upload callback and read by the report thread; finished set to true ends the
     * five-second report chain.
     */
    data class ProgressInfo(
        var progress: Float = 0f,
        var finished: Boolean = false
    )

    companion object {
        const val TAG = "raftlog_UploadFileManager"

        // 文件上传的服务器地址
        const val SERVER_URL = "https://mirana.qq.com/cgi-bin/mirana_upload_file_cgi?"

        // 反馈文件上传的服务器地址
        const val FEEDBACK_CGI_URL = "https://mirana.qq.com/cgi-bin/mirana_upload_file_cgi_feedback"

        //限制文件最大大小20M
        const val FILE_MAX_LENGTH = 20 * 1024 * 1024L
        /**
         * The only message code handleMessage handles; for any other code it returns false, so the
         * Handler processes the message itself.
         */
        const val MSG_UPDATE_PROGRESS = 1

        // One report thread shared by all instances.
        private val reportThread by lazy {
            HandlerThread("raftlog_report_upload_progress").apply { start() }
        }

        /**
         * In debug mode this throws IllegalArgumentException when appId or uid is null or blank;
         * outside debug mode it returns the same two entries without checking them.
         */
        fun getKeyParamsForFeedbackUpload(config: RFLConfig): Map<String, String> {
            if (config.isDebug) {
                if (config.appId.isNullOrBlank() || config.uid.isNullOrBlank()) {
                    throw IllegalArgumentException("appid and uid can't be NullOrBlank when upload file!")
                }
                return mapOf(
                    "int32_appid" to config.appId,
                    "str_uid" to config.uid
                )
            }
            return mapOf(
                "int32_appid" to config.appId,
                "str_uid" to config.uid
            )
        }
    }

    /**
     * Lazy, so the report handler is created only on the first upload and at most once per
     * instance.
     */
    private val reportHandler by lazy {
        startReportHandler()
    }
    private var pushJson: JSONObject? = null
    /**
     * Counts MSG_UPDATE_PROGRESS messages handled by this instance; with the check count > 6, a
     * chain sends at most seven reports, at 5, 10, up to 35 seconds after uploadFile schedules the
     * first.
     */
    private var count = 0
    private var progressInfo: ProgressInfo? = null
    private fun startReportHandler(): Handler {
        return Handler(reportThread.looper, this)
    }

    private fun startReportStatus() {
        reportHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 5000)
    }

    override fun handleMessage(msg: Message): Boolean {
        if (msg == null) {
            return false
        }
        when (msg.what) {
            MSG_UPDATE_PROGRESS -> {
                count++
                val progressInfo = progressInfo
                val pushJson = pushJson
                if (progressInfo != null && pushJson != null) {
                    val progress = progressInfo.progress
                    try {
                        val reportJsonObject = JSONObject()
                        reportJsonObject.put("status", 2)
                        reportJsonObject.put("data", progress)
                        ReportManager.reportStatus(pushJson, reportJsonObject.toString())
                    } catch (e: Exception) {
                        RFLHelper.e(TAG, "handleMessage exception e = ", e)
                    }
                }

                // Nothing is rescheduled when no upload has started, the upload reported finished,
                // or count has reached seven; otherwise the next report follows in 5000 ms.
                if (progressInfo == null) {
                } else if (progressInfo.finished || count > 6) {
                } else {
                    reportHandler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 5000)
                }
            }
            else -> return false
        }
        return true
    }

    fun uploadFile(
        file: File,
        pushJson: JSONObject,
        url: String = SERVER_URL,
        bodyText: String? = null,
        deleteWhenFinished: Boolean = true,
        callback: HttpCallback? = null
    ): Boolean {
        // Missing paths and directories return false without any report; only an oversized file
        // sends a status -1 report.
        if (file.exists() && !file.isDirectory) {
            if (file.length() > FILE_MAX_LENGTH) {
                val reportJsonObject = JSONObject()
                reportJsonObject.put("status", -1)
                reportJsonObject.put("data", "file length is too max")
                ReportManager.reportStatus(pushJson, reportJsonObject.toString())
                return false
            }
            //保存参数，用于上报上传进度
            this.pushJson = pushJson
            val httpUploader = HttpUploader()
            // optString yields an empty string for an absent key, and a missing int32_appid
            // becomes "-1".
            val keyParams = mapOf(
                "str_seq" to pushJson.optString("str_seq"),
                "str_seq_key" to pushJson.optString("str_seq_key"),
                "int32_appid" to (pushJson.optInt("int32_appid", -1)).toString(),
                "str_uid" to pushJson.optString("str_uid")
            )
            // Set before the first report is scheduled, so handleMessage finds a non-null
            // ProgressInfo and keeps the chain going.
            progressInfo = ProgressInfo()
            startReportStatus()
            // Returns whatever HttpUploader returns; the progress chain is already scheduled
            // either way.
            return httpUploader.uploadFile(
                cgiUrl = url,
                file = file,
                bodyText = bodyText,
                params = keyParams,
                callback = object : HttpCallback {
                    override fun onSuccess(response: String) {
                        RFLHelper.i(TAG, "upload file success.")
                        callback?.onSuccess(response)
                        // The caller's callback runs before the file is deleted, so it can still
                        // use the file.
                        if (deleteWhenFinished) {
                            file.delete()
                        }
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        RFLHelper.i(
                            TAG,
                            "upload file error: code=$errorCode, message=$errorMessage"
                        )
                        callback?.onError(errorCode, errorMessage)
                        if (deleteWhenFinished) {
                            file.delete()
                        }
                    }

                    /**
                     * 上传进度
                     */
                    override fun onProgress(progress: Float, isFinished: Boolean) {
                        // These writes feed the next handleMessage run; isFinished true stops its
                        // rescheduling.
                        this@UploadFileManager.progressInfo?.progress = progress
                        this@UploadFileManager.progressInfo?.finished = isFinished
                        callback?.onProgress(progress, isFinished)
                    }
                })
        }
        return false
    }
}
