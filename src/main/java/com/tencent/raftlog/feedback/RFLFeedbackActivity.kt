/*
 * Lets the user type a problem description and submit it together with the log file for the
 * current hour. A click checks the text on the main thread, disables the form and posts the upload
 * to the engine runtime's worker thread. Upload outcomes come back through an HttpCallback. All
 * later UI changes are posted to the main-thread handler, which either reopens the form with a
 * hint or opens the result screen with the returned seq.
 */
package com.tencent.raftlog.feedback

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.http.HttpCallback
import com.tencent.raftlog.sdk.http.HttpUploader
import com.tencent.raftlog.sdk.utils.UploadFileManager
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RFLFeedbackActivity : AppCompatActivity(), TextWatcher {

    companion object {
        private const val TAG = "raftlog_RFLFeedbackActivity"
        private const val MAX_FEEDBACK_TEXT_COUNT = 256
    }

    private val uploader by lazy { HttpUploader() }
    /**
     * Created on the thread that constructs the activity, normally the main thread, so work posted
     * here can touch views; onDestroy clears it.
     */
    private val handler = Handler()

    /**
     * Runs on the runtime's worker thread; every failure path ends in undoSubmitting so the
     * disabled form is enabled again.
     */
    private fun doSubmitFeedback(text: String) {
        val now = Date()
        val date = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(now)
        // At 14:05, for example, this asks for today's log covering hours 14 to 15.
        val logFile = RFLEngine.getInstance().getLog(date, now.hours, now.hours + 1)
        var ret = false
        if (logFile != null) {
            if (!logFile.exists() || logFile.isDirectory) {
                undoSubmitting("日志文件不存在")
                RFLHelper.e(TAG, "log file is not exist or is a directory.")
                return
            }
            // File.length is in bytes, so a log over 20971520 bytes is refused before any upload
            // begins.
            if (logFile.length() > 20971520L) {
                undoSubmitting("日志文件太大")
                RFLHelper.e(
                    TAG,
                    "length of file out of limit, " +
                        "log.length=${logFile.length()}, limit=20971520."
                )
                return
            }
            val keyParams = UploadFileManager.getKeyParamsForFeedbackUpload(
                RFLEngine.getInstance().getConfig()
            )
            // The URL comes from a system property, with a fixed default; a false return is
            // treated as a failure below.
            ret = uploader.uploadFile(
                System.getProperty("kandian.feedback.url", "https://feedback.example/cgi-bin/upload_file_cgi_feedback"),
                logFile,
                text,
                keyParams,
                object : HttpCallback {
                    override fun onSuccess(response: String) {
                        RFLHelper.i(TAG, "onSuccess: $response")
                        // Success still depends on the response body carrying a seq.
                        this@RFLFeedbackActivity.parseResult(response)
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        RFLHelper.e(
                            TAG,
                            "onError: code=$errorCode, message=$errorMessage"
                        )
                        this@RFLFeedbackActivity.undoSubmitting(
                            "网络错误:$errorCode, $errorMessage"
                        )
                    }

                    override fun onProgress(progress: Float, isFinished: Boolean) {
                        if (isFinished) {
                            RFLHelper.i(
                                TAG,
                                "onProgress: progress=$progress, isFinished=$isFinished"
                            )
                        }
                    }
                }
            )
            if (!ret) RFLHelper.e(TAG, "uploadLog failed from HttpUploader")
        } else {
            RFLHelper.e(TAG, "uploadLog error: log is null")
        }
        // Covers both a null log and a false upload return; the early returns above have already
        // called undoSubmitting.
        if (!ret) {
            undoSubmitting()
        }
    }

    /**
     * Expects a body such as {"data":{"seq":"..."}}. A missing data object, a blank seq or
     * malformed JSON all reopen the form, and only a valid seq moves on to the result screen
     * through the main-thread handler.
     */
    private fun parseResult(response: String) {
        try {
            val jObjStr = JSONObject(response)
            val jObjData = jObjStr.optJSONObject("data")
            val seq = jObjData?.optString("seq")
            if (seq.isNullOrBlank()) {
                RFLHelper.e(TAG, "onParseResult error: seq is null")
                undoSubmitting()
                return
            }
            handler.post {
                toFeedbackResult(seq)
            }

        } catch (e: Exception) {
            RFLHelper.e(TAG, "parse result failed", e)
            undoSubmitting()
        }
    }

    private fun submitFeedback(v: View) {
        val feedbackView = findViewById<EditText>(R.id.feedback_desc)
        val text = feedbackView.text.toString()
        if (text.isBlank()) {
            Toast.makeText(this, "问题描述不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // Length is counted in UTF-16 chars, so a 257-char description is refused here.
        if (text.length > MAX_FEEDBACK_TEXT_COUNT) {
            Toast.makeText(this, "问题描述不能超过${MAX_FEEDBACK_TEXT_COUNT}个字符", Toast.LENGTH_SHORT).show()
            return
        }
        // The button is disabled before the task is posted, so a second click cannot start another
        // upload while this one runs.
        submitting()
        Log.d("test", "multi build")
        Log.d("test", "multi build")
        // A zero delay still queues the upload on the runtime thread instead of running it on the
        // UI thread.
        RFLEngine.getInstance().runtime.postTaskToThread({
            doSubmitFeedback(text)
        },0)
    }

    private fun submitting() {
        val submitBtn = findViewById<Button>(R.id.submitter)
        submitBtn.isEnabled = false

        val feedbackView = findViewById<EditText>(R.id.feedback_desc)
        feedbackView.isEnabled = false

        submitBtn.text = "正在提交反馈..."
    }

    /**
     * Finishing after the start closes the form once the result screen opens.
     */
    private fun toFeedbackResult(seq: String) {
        RFLFeedbackResultActivity.start(this, seq)
        finish()
    }

    /**
     * Posted because callers run on the worker thread or inside upload callbacks; restores the
     * label and both enabled states, then shows the hint.
     */
    private fun undoSubmitting(hint: String = "提交反馈失败，请重试") {
        handler.post {
            val submitBtn = findViewById<Button>(R.id.submitter)
            submitBtn.isEnabled = true

            val feedbackView = findViewById<EditText>(R.id.feedback_desc)
            feedbackView.isEnabled = true

            submitBtn.text = "提交反馈"

            Toast.makeText(this@RFLFeedbackActivity, hint, Toast.LENGTH_SHORT).show()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null or whitespace-only text disables the button and turns its label black; any other
        // text enables it with white text.
        val enable = editable != null && !editable.isBlank()

        findViewById<Button>(R.id.submitter)
            .apply {
                isEnabled = enable
            }
            .setTextColor(
                if (enable) Color.WHITE
                else Color.BLACK
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this precedes
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_raftlog_feedback)

        findViewById<Button>(R.id.submitter).setOnClickListener(this::submitFeedback)

        findViewById<EditText>(R.id.feedback_desc).addTextChangedListener(this)

        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops pending posts so no toast or result screen appears after the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }
}
