/*
 * Uploads the log file for a chosen date and hour range together with the user's feedback text.
 * doSubmitFeedbackWithPost moves the work onto the log engine's runtime thread. There the file is
 * fetched, checked for existence and size, and sent with key parameters taken from the engine
 * config. Results reach the optional callback as onSuccess or onFailed, and missing or oversized
 * files fail early with their own message.
 */
package com.tencent.kandian.log

import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.http.HttpCallback
import com.tencent.raftlog.sdk.http.HttpUploader
import com.tencent.raftlog.sdk.utils.UploadFileManager

object FeedbackManager {
    private const val TAG = "FeedbackManager"
    /**
     * 52,428,800 bytes; a file of exactly this length is uploaded, and one byte more is rejected.
     */
    private const val FILE_MAX_LENGTH = 50 * 1024 * 1024L

    private val uploader: HttpUploader by lazy {
        HttpUploader()
    }

    data class SelectedTime(
        val date: String,
        val startHour: Int,
        val endHour: Int
    )

    interface FeedbackCallback {
        fun onSuccess(response: String)
        fun onFailed(message: String)
    }

    private fun doSubmitFeedback(text: String, selectedTime: SelectedTime, callback: FeedbackCallback? = null) {
        val file = RFLEngine.getInstance().getLog(
            selectedTime.date,
            selectedTime.startHour,
            selectedTime.endHour
        )
        var uploadResult = false
        if (file != null) {
            if (!file.exists() || file.isDirectory) {
                callback?.onFailed("日志文件不存在")
                RFLHelper.e(TAG, "log file is not exist or is a directory.")
                return
            }
            if (file.length() > FILE_MAX_LENGTH) {
                callback?.onFailed("日志文件太大")
                RFLHelper.e(TAG, "length of file out of limit, log.length=" + file.length() + ", limit=" + FILE_MAX_LENGTH + ".")
                return
            }
            val keyParams = UploadFileManager.getKeyParamsForFeedbackUpload(RFLEngine.getInstance().config)
            val callbackWrapper = object : HttpCallback {
                override fun onSuccess(response: String) {
                    RFLHelper.i(TAG, "onSuccess: $response")
                    callback?.onSuccess(response)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    RFLHelper.e(TAG, "onError: code=$errorCode, message=$errorMessage")
                    callback?.onFailed("网络错误:$errorCode, $errorMessage")
                }

                override fun onProgress(progress: Float, isFinished: Boolean) {
                    // Only the final progress update is logged.
                    if (isFinished) {
                        RFLHelper.i(TAG, "onProgress: progress=$progress, isFinished=$isFinished")
                    }
                }
            }
            // The endpoint can be overridden through the kandian.feedback.url system property. A
            // false return is logged and reported as a generic failure below.
            uploadResult = uploader.uploadFile(
                System.getProperty("kandian.feedback.url", "https://feedback.example/cgi-bin/upload_file_cgi_feedback"),
                file,
                text,
                keyParams,
                callbackWrapper
            )
            if (!uploadResult) {
                RFLHelper.e(TAG, "uploadLog failed from HttpUploader")
            }
        }

        // Reached with false both when the engine returned no file and when uploadFile returned
        // false. The early returns above skip this step, so those cases report only their specific
        // message.
        if (!uploadResult) {
            callback?.onFailed("提交反馈失败，请重试")
        }
    }

    fun doSubmitFeedbackWithPost(
        text: String,
        selectedTime: SelectedTime,
        callback: FeedbackCallback? = null
    ) {
        RFLEngine.getInstance().runtime.postTaskToThread(
            Runnable { doSubmitFeedback(text, selectedTime, callback) }, 0
        )
    }
}
