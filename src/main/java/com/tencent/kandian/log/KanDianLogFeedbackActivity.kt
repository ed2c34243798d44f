/*
 * Presents a form for reporting a problem together with the app's log for a chosen date and hour
 * range, and lets the user share the matching log file or copy identifiers to the clipboard. The
 * companion start method packs the user identifiers into the Intent, and onCreate reads them back
 * with defaults before wiring each button. Submitting disables the form and hands the text and the
 * current time range to FeedbackManager. It then either opens RFLFeedbackResultActivity with the
 * returned seq or re-enables the form with a toast. UI updates from callbacks go through the
 * shared handler, whose pending posts onDestroy clears.
 */
package com.tencent.kandian.log

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.tencent.raftlog.feedback.RFLFeedbackResultActivity
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

class KanDianLogFeedbackActivity : AppCompatActivity() {

    companion object {

        private const val TAG = "raftlog_RFLFeedbackActivity"

        private const val MAX_FEEDBACK_TEXT_COUNT = 256

        const val KEY_USERID = "key_userId"
        const val KEY_USERNAME = "key_userName"
        const val KEY_QIMEI_36 = "key_qimei36"

        /**
         * Without an Activity context there is no task to join, so FLAG_ACTIVITY_NEW_TASK is
         * added; an Activity caller keeps the new screen in its own task.
         */
        fun start(context: Context, userId: String, userName: String, qimei36: String) {
            val starter = Intent()
            starter.setClass(context, KanDianLogFeedbackActivity::class.java)
            starter.putExtra(KEY_USERID, userId)
            starter.putExtra(KEY_USERNAME, userName)
            starter.putExtra(KEY_QIMEI_36, qimei36)
            if (context !is Activity) {
                starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(starter)
        }
    }

    private lateinit var userId: String
    private lateinit var userName: String
    private lateinit var qimei36: String
    private lateinit var btnBack: View
    private lateinit var submitter: TextView
    private lateinit var shareLogBtn: TextView
    private lateinit var feedbackDesc: TextView
    private lateinit var selectedDateTextView: TextView
    private lateinit var selectedStartHourEditView: EditText
    private lateinit var selectedEndHourEditView: EditText
    private lateinit var copyMsgBtn: TextView
    /**
     * Created while the activity is built on the main thread, so posts made from callback threads
     * in parseResult and undoSubmitting run on the main thread.
     */
    private val handler = Handler()

    /**
     * Read fresh from the three views on each access, and hyphens are removed so yyyy-MM-dd
     * becomes yyyyMMdd. Start "9" and end "11" give SelectedTime(date, 9, 12), with one added so
     * the end hour is included. An unparsable start becomes 0, and an unparsable end falls back to
     * the start, so start "9" with an empty end gives 9 to 10.
     */
    private val currentSelectedTime: FeedbackManager.SelectedTime
        get() {
            val date = selectedDateTextView.text.toString().replace("-", "")
            val startHour = selectedStartHourEditView.text.toString().toIntOrNull() ?: 0
            val endHour = (selectedEndHourEditView.text.toString().toIntOrNull() ?: startHour) + 1 // 结束小时包含在内
            return FeedbackManager.SelectedTime(date, startHour, endHour)
        }

    private fun getMimeType(url: String?): String? {
        var type: String? = "*/*"
        val retriever = MediaMetadataRetriever()
        if (url != null) {
            try {
                retriever.setDataSource(url)
                type = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
            } catch (ignored: RuntimeException) {
            }
        }
        retriever.release()
        return type
    }

    /**
     * Prefills today's date and the span from the previous hour through the current hour. At hour
     * 14 the fields read 13 and 14, which currentSelectedTime turns into 13 to 15. At hour 0 the
     * start is clamped to 0, so both fields read 0.
     */
    private fun initSelectedTime() {
        val now = Date()

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val startHour = Math.max(now.hours - 1, 0)
        val endHour = now.hours
        val selectedDate = sdf.format(now)
        selectedDateTextView.text = selectedDate
        selectedStartHourEditView.setText(startHour.toString())
        selectedEndHourEditView.setText(endHour.toString())
    }

    /**
     * Expects a JSON body whose data object holds a non-blank seq. A missing data object, a
     * missing or blank seq, and unparsable JSON all end in undoSubmitting with its default
     * message.
     */
    private fun parseResult(resp: String) {
        try {
            val seq = JSONObject(resp).optJSONObject("data")?.optString("seq")
            if (null == seq || seq.isBlank()) {
                RFLHelper.e(TAG, "onParseResult error: seq is null")
                // 失败
                undoSubmitting()
            } else {
                // 成功
                handler.post {
                    // Posted so the navigation runs on the main thread whatever thread delivered
                    // the response.
                    toFeedbackResult(seq)
                }
            }
        } catch (e: Exception) {
            RFLHelper.e(TAG, "parse result failed", e)
            undoSubmitting()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun shareLog(view: View) {
        // The log lookup runs as a task on the RFLEngine runtime's thread with no delay, off the
        // click handler, and the time range is read inside that task.
        RFLEngine.getInstance().getRuntime().postTaskToThread({
            val selectedTime = currentSelectedTime
            val logFile = RFLEngine.getInstance().getLog(selectedTime.date, selectedTime.startHour, selectedTime.endHour)

            if (logFile != null) {
                val originUri: Uri = if (Build.VERSION.SDK_INT >= 24) {
                    FileProvider.getUriForFile(applicationContext, packageName + ".provider", logFile)
                } else {
                    Uri.fromFile(logFile)
                }
                val openIntent = Intent(Intent.ACTION_SEND)

                openIntent.putExtra(Intent.EXTRA_STREAM, originUri)
                val type = getMimeType(logFile.absolutePath)
                openIntent.setType(type)
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                openIntent.addCategory(Intent.CATEGORY_DEFAULT)

                // Checks that some app accepts the share before showing the chooser; otherwise a
                // toast says there is no app to share with.
                if (openIntent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(openIntent, null))
                } else {
                    Toast.makeText(this@KanDianLogFeedbackActivity, "没有可分享的应用", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(this@KanDianLogFeedbackActivity, "日志文件不存在", Toast.LENGTH_SHORT).show()
            }
        }, 0)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showSelectDateDialog(view: View) {
        val calendar = Calendar.getInstance()

        // The picker opens on today's date, not on the date currently shown. The month it reports
        // is zero-based like Calendar.MONTH, so it is set unchanged. The chosen date is written
        // back as yyyy-MM-dd for currentSelectedTime to read.
        val dialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val selectedDate = sdf.format(calendar.time)
                selectedDateTextView.text = selectedDate
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        dialog.show()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun submitFeedback(v: View) {
        // The sent text is the nickname line followed by the description, e.g.
        // "用户昵称:name\n反馈内容:text".
        val desc = StringBuilder()
        desc.append("用户昵称:").append(userName)
            .append("\n")
            .append("反馈内容:")
        // An empty description is replaced by a placeholder, so the report always has content. The
        // placeholder is short, so only user text can hit the length limit.
        val feedbackText = feedbackDesc.text.toString().run {
            if (isEmpty()) {
                "暂无描述"
            } else {
                this
            }
        }
        // A description of 257 characters is rejected here, before submitting is called, so the
        // form stays editable.
        if (feedbackText.length > MAX_FEEDBACK_TEXT_COUNT) {
            Toast.makeText(this@KanDianLogFeedbackActivity, "问题描述不能超过256个字符", Toast.LENGTH_SHORT).show()
            return
        }
        desc.append(feedbackText)
        // Disabling the button first keeps a second tap from sending a duplicate report while the
        // request is in flight.
        submitting()
        FeedbackManager.doSubmitFeedbackWithPost(desc.toString(), currentSelectedTime, object : FeedbackManager.FeedbackCallback {
            override fun onSuccess(response: String) {
                parseResult(response)
            }

            // The failure message from FeedbackManager becomes the toast text instead of the
            // default.
            override fun onFailed(message: String) {
                undoSubmitting(message)
            }
        })
    }

    /**
     * 正在提交反馈
     */
    private fun submitting() {
        submitter.isEnabled = false
        feedbackDesc.isEnabled = false
        submitter.text = "正在提交反馈..."
    }

    /**
     * Finishing removes the form, so pressing back from the result screen does not return to it.
     */
    private fun toFeedbackResult(seq: String) {
        RFLFeedbackResultActivity.start(this, seq)
        finish()
    }

    /**
     * 撤销提交中的状态
     */
    private fun undoSubmitting(toast: String = "提交反馈失败，请重试") {
        handler.post {
            submitter.isEnabled = true
            feedbackDesc.isEnabled = true
            submitter.text = "提交反馈"
            Toast.makeText(this@KanDianLogFeedbackActivity, toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kandian_log_feedback)
        // Missing extras fall back to empty strings, and a missing nickname to a placeholder. This
        // sets the lateinit fields before any listener can read them.
        userId = intent.getStringExtra(KEY_USERID) ?: ""
        userName = intent.getStringExtra(KEY_USERNAME) ?: "未知"
        qimei36 = intent.getStringExtra(KEY_QIMEI_36) ?: ""

        btnBack = findViewById(R.id.btn_back)
        submitter = findViewById(R.id.submitter)
        shareLogBtn = findViewById(R.id.shareLogBtn)
        feedbackDesc = findViewById(R.id.feedback_desc)
        selectedDateTextView = findViewById(R.id.dateView)
        selectedStartHourEditView = findViewById(R.id.startHourEditText)
        selectedEndHourEditView = findViewById(R.id.endHourEditText)
        copyMsgBtn = findViewById(R.id.copyMsg)

        selectedDateTextView.setOnClickListener {
            showSelectDateDialog(it)
        }
        submitter.setOnClickListener {
            submitFeedback(it)
        }
        shareLogBtn.setOnClickListener {
            shareLog(it)
        }

        // Copies qimei36 and userId, the latter labelled kdid, as plain text.
        copyMsgBtn.setOnClickListener {
            // 获取剪贴板管理器
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("userMsg", "qimei36: $qimei36\nkdid: $userId")
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            Toast.makeText(this@KanDianLogFeedbackActivity, "复制成功", Toast.LENGTH_SHORT).show()
        }

        btnBack.setOnClickListener { finish() }

        // Runs after the views are bound, since it writes into them.
        initSelectedTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any undoSubmitting or result-navigation posts still queued, so they do not touch a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null)
    }
}
