/*
 * A debug screen for asking the server to push an upload-log command to one uid. The user picks a
 * uid, a start and end time and a size, then sends. The send path is sendUploadLogRequest, which
 * calls getUploadLogRequest, which calls getUploadLogMsg. Together they nest an UploadLogPushMsg
 * in a PushMessage2, Base64 it into a JSON "elements" string, wrap that in a cmd0xac001 ReqBody
 * and send it to "KandianVideoApp.PushService". The calendars, uid and size are non-private
 * fields, and every listener object is handed this activity. These fields go into the
 * saved-instance Bundle and are shown again through updateViewValue.
 */
package com.tencent.rijvideo.biz.debug

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.proto.cmd0xac001
import com.tencent.rijvideo.proto.push.Push
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.net.service.ServiceManager
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.MenuItem
import com.tencent.rijvideo.widget.TitleBar
import java.util.Base64
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

class SendUploadLogDebugActivity : BaseActivity() {

    /**
     * Both calendars start at the current time in initData and are replaced by the saved copies in
     * onRestoreInstanceState.
     */
    lateinit var startCalendar: Calendar
    lateinit var endCalendar: Calendar
    private lateinit var sendBtn: Button
    lateinit var resultTxt: TextView
    lateinit var handler: Handler
    lateinit var uidTextView: AppCompatAutoCompleteTextView
    lateinit var logSizeEditTxt: EditText

    private lateinit var startDateTxt: TextView
    private lateinit var startTimeTxt: TextView
    private lateinit var endDateTxt: TextView
    private lateinit var endTimeTxt: TextView
    private lateinit var allowWifiUpload: MenuItem

    /**
     * Both uid and size start empty; only onRestoreInstanceState assigns them in this class, and
     * updateViewValue copies them into the uid and size views.
     */
    var uid = ""

    var size = ""

    /**
     * Returns the JSON text or null; it is null only below API 26, where it shows a toast instead.
     * Upload type is 2 when the wifi switch is checked and 1 otherwise.
     */
    private fun getUploadLogMsg(uin: Long, startTime: Long, endTime: Long, fileSize: Long): String? {
        val uploadLogPush = Push.UploadLogPushMsg.newBuilder().apply {
            setStartTime(startTime)
            setEndTime(endTime)
            setFileSize(fileSize)
            setUploadType(if (allowWifiUpload.isSwitchChecked()) 2 else 1)
        }

        val builder = Push.PushMessage2.newBuilder().apply {
            setUid(uin)
            // The timestamp is in seconds, cut to Int; for example, 1_700_000_000_000 ms becomes
            // 1_700_000_000.
            setTs((System.currentTimeMillis() / 1000).toInt())
            setPushType(Push.PushType.UPLOAD_LOG)
            setTitle("上传日志")
            setContent("needUploadLog")
            setUploadLogPush(uploadLogPush.build())
        }

        // java.util.Base64 is only available from API 26 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val jsonArr = JSONArray()

            // The serialized PushMessage2 bytes are encoded with the standard Base64 alphabet, and
            // the ASCII result is read back as a UTF-8 string.
            val encodedMsg = Base64.getEncoder().encode(builder.build().toByteArray())
            val urlEncodedMsg = String(encodedMsg, Charsets.UTF_8)

            // The order of the put calls is the order of the array: title, content, msg_body,
            // msg_type.
            jsonArr.apply {
                put(JSONObject().apply {
                    put(JSONKEY_KEY, "title")
                    put(JSONKEY_VALUE, "上传日志")
                })
                put(JSONObject().apply {
                    put(JSONKEY_KEY, "content")
                    put(JSONKEY_VALUE, "needUploadLog")
                })
                put(JSONObject().apply {
                    put(JSONKEY_KEY, "msg_body")
                    put(JSONKEY_VALUE, urlEncodedMsg)
                })
                put(JSONObject().apply {
                    put(JSONKEY_KEY, "msg_type")
                    put(JSONKEY_VALUE, "4")
                })
            }
            // The result looks like {"elements":[{"key":"title","value":"..."}, ...]}, with
            // JSONKEY_KEY and JSONKEY_VALUE as the field names.
            return JSONObject().apply {
                put("elements", jsonArr)
            }.toString()
        } else {
            ToastUtil.show("androidAPI版本太低，版本要求26及以上")
            Logger.log(TAG, "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT)
        }
        return null
    }

    private fun getUploadLogRequest(uin: Long, startTime: Long, endTime: Long, fileSize: Long): cmd0xac001.ReqBody? {
        // The return inside let exits the whole function with the built ReqBody. So reqBody on the
        // last line is reached only when getUploadLogMsg gave null, and the function then returns
        // null.
        val reqBody = getUploadLogMsg(uin, startTime, endTime, fileSize)?.let { pushMsg ->
            val pushInfo = cmd0xac001.PushInfo.newBuilder().apply {
                setOnlineState(1)
                // The message field carries the JSON string from getUploadLogMsg, not the raw
                // protobuf bytes.
                setMessage(pushMsg)
            }.build()

            val pushReq = cmd0xac001.SendLogRequest.newBuilder().apply {
                setUin(uin)
                setPushInfo(pushInfo)
            }.build()

            return cmd0xac001.ReqBody.newBuilder().apply {
                setReqType(cmd0xac001.ReqType.SINGLE_PUSH)
                setPushReq(pushReq)
            }.build()
        }
        return reqBody
    }

    /**
     * When the request body is null (API below 26), nothing is sent. Otherwise PushCallback
     * receives this activity, the manager, the request and the original arguments.
     */
    internal fun sendUploadLogRequest(uin: Long, startTime: Long, endTime: Long, fileSize: Long) {
        Logger.log(TAG, "sendUploadLogRequest uin: $uin, startTime: $startTime, endTime: $endTime, fileSize: $fileSize")
        val manager = VideoApplication.getApplication().getManager(ServiceManager::class.java)
        val reqBody = getUploadLogRequest(uin, startTime, endTime, fileSize)
        Logger.log(TAG, "sendUploadLogRequest reqBody: $reqBody")
        reqBody?.let {
            manager.sendRequest("KandianVideoApp.PushService", it.toByteArray(),
                    callback = PushCallback(this, manager, reqBody, uin, startTime, endTime, fileSize)
            )
        }
    }

    private fun initData() {
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
        // The wifi switch starts checked, so the default upload type is 2. This line needs
        // allowWifiUpload, which initView must already have found.
        allowWifiUpload.setSwitchChecked(true)
    }

    private fun initListeners() {
        // The two date views get click listeners only on API 24 and above; on older devices,
        // tapping them does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startDateTxt.setOnClickListener(StartDateClickListener(this))
        }
        startTimeTxt.setOnClickListener(StartTimeClickListener(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            endDateTxt.setOnClickListener(EndDateClickListener(this))
        }
        endTimeTxt.setOnClickListener(EndTimeClickListener(this))
        sendBtn.setOnClickListener(SendClickListener(this))
    }

    private fun initView() {
        uidTextView = findViewById(R.id.input_uid)
        startDateTxt = findViewById(R.id.start_date)
        startTimeTxt = findViewById(R.id.start_time)
        endDateTxt = findViewById(R.id.end_date)
        endTimeTxt = findViewById(R.id.end_time)
        logSizeEditTxt = findViewById(R.id.log_size)
        sendBtn = findViewById(R.id.send_request_btn)
        // The drop-down offers one sample uid and an empty entry.
        var list: Array<String> = arrayOf("1234567890", "")
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, list)
        uidTextView.setAdapter(adapter)
        uidTextView.setThreshold(0)
        uidTextView.setOnFocusChangeListener(UidFocusChangeListener(this))
        uidTextView.setOnClickListener(UidClickListener(this))
        resultTxt = findViewById(R.id.upload_result)
        // allowWifiUpload is bound last here, and initData uses it, so onCreate must call initView
        // before initListeners and initData.
        allowWifiUpload = findViewById(R.id.upload_log_type)
    }

    @SuppressLint("SetTextI18n")
    internal fun updateViewValue() {
        // MONTH is 0-based in Calendar, hence the +1; March shows as 3. Hours and minutes are not
        // zero-padded, so 9:05 shows as "9时5分".
        startDateTxt.setText("${startCalendar.get(Calendar.YEAR)}年${(startCalendar.get(Calendar.MONTH) + 1)}月${startCalendar.get(Calendar.DAY_OF_MONTH)}日")
        startTimeTxt.setText("${startCalendar.get(Calendar.HOUR_OF_DAY)}时${startCalendar.get(Calendar.MINUTE)}分")
        endDateTxt.setText("${endCalendar.get(Calendar.YEAR)}年${(endCalendar.get(Calendar.MONTH) + 1)}月${endCalendar.get(Calendar.DAY_OF_MONTH)}日")
        endTimeTxt.setText("${endCalendar.get(Calendar.HOUR_OF_DAY)}时${endCalendar.get(Calendar.MINUTE)}分")
        uidTextView.setText(uid)
        logSizeEditTxt.setText(size)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_upload_log)
        initView()
        initListeners()
        initData()
        // Handler() with no arguments binds to the looper of the calling thread, which is the main
        // thread in onCreate.
        handler = Handler()
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("捞取日志")
        titleBar.setLeftButton(R.drawable.icon_back, "")
    }

    override fun onLeftClick() {
        finish()
    }

    /**
     * This runs after onCreate, so the saved calendars, uid and size replace the current-time
     * defaults from initData, and updateViewValue then shows them.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            this.endCalendar = it.getSerializable(KEY_END) as Calendar
            this.startCalendar = it.getSerializable(KEY_START) as Calendar
            this.uid = it.getString(KEY_UID)
            this.size = it.getString(KEY_SIZE)
            updateViewValue()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Calendar is Serializable, so each calendar goes into the Bundle whole, including its
        // time zone.
        outState.putSerializable(KEY_END, this.endCalendar)
        outState.putSerializable(KEY_START, this.startCalendar)
        outState.putString(KEY_UID, this.uid)
        outState.putString(KEY_SIZE, this.size)
    }

    companion object {
        /**
         * The KEY_* values are Bundle keys shared by the save and restore methods. The JSONKEY_*
         * values are the field names of every element object in the push JSON.
         */
        const val TAG = "SendUploadLogDebugActivity"
        const val KEY_START = "startCalendar"
        const val KEY_END = "endCalendar"
        const val KEY_SIZE = "size"
        const val KEY_UID = "uid"
        const val JSONKEY_KEY = "key"
        const val JSONKEY_VALUE = "value"
    }
}
