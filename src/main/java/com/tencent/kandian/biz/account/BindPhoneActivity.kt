/*
 * Shows a screen where the user binds a phone number to the account, or changes the bound one, by
 * confirming an SMS verify code. getLaunchIntent packs the display texts, the source value and the
 * bind mode into extras, and onCreate must find the views before initData copies those extras onto
 * them. Text watchers enable the request and confirm buttons only while the inputs look valid.
 * Requesting a code calls the repository, shows a toast for the result and runs a countdown.
 * Confirming calls bindPhone or changeBindPhone and, on result 0, finishes with a success result
 * for the caller.
 */
package com.tencent.kandian.biz.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.ktx.setClickSpan
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.TriggerRunner
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.glue.router.RIJJumpUtils
import java.util.regex.Pattern
import kotlinx.coroutines.delay

class BindPhoneActivity : BaseActivity() {

    private lateinit var confirmBtn: TextView

    lateinit var requestVerifyCodeTv: TextView

    private lateinit var descTv: TextView

    private lateinit var precautionsTv: TextView

    private lateinit var titleTv: TextView

    private lateinit var backBtn: View

    private var from: Int = 0

    lateinit var phoneNumEdt: EditText

    lateinit var verifyCodeEdt: EditText

    /**
     * Read from the launch extra in initData; when true, the confirm handler calls changeBindPhone
     * instead of bindPhone.
     */
    var isChangeBind = false

    private val clickCannotBindHelpRunner = TriggerRunner(1000L)

    /**
     * Sent through setResult in finish, so it stays 0 (Activity.RESULT_CANCELED) on every exit
     * except a successful bind, which sets -1 (RESULT_OK).
     */
    var bindPhoneResultCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_bind_phone)
        // initView must run first because initData writes into the lateinit view fields. The
        // page-expose report comes last so it sees the `from` value that initData sets.
        initView()
        initData()
        BindPhoneReporter.reportPageExpose(from)
    }

    private fun initData() {
        // Each string extra replaces the layout's text only when present, so a missing key keeps
        // the layout default.
        intent?.getStringExtra(BUNDLE_KEY_DESC)?.let {
            descTv.text = it
        }
        intent?.getStringExtra(BUNDLE_KEY_TITLE)?.let {
            titleTv.text = it
        }
        intent?.getStringExtra(BUNDLE_KEY_CONFIRM_TEXT)?.let {
            confirmBtn.text = it
        }
        intent?.getStringExtra(BUNDLE_KEY_PRECAUTIONS)?.let {
            precautionsTv.text = it
        }
        // Falls back to 0 when the launcher did not set a source value.
        intent?.getIntExtra(BUNDLE_KEY_FROM, 0)?.let {
            from = it
        }
        intent?.getBooleanExtra(BUNDLE_KEY_IS_CHANGE_BIND, false)?.let {
            isChangeBind = it
        }
    }

    private fun initView() {
        titleTv = findViewById(R.id.phone_contact_nav_bar)
        descTv = findViewById(R.id.phone_contact_title)
        precautionsTv = findViewById(R.id.precautions_phone_context)
        confirmBtn = findViewById(R.id.phone_contact_confirm_btn)
        requestVerifyCodeTv = findViewById(R.id.phone_contact_request)
        phoneNumEdt = findViewById(R.id.input_phone_et)
        verifyCodeEdt = findViewById(R.id.input_verify_code_et)
        backBtn = findViewById(R.id.bind_phone_back_btn)

        findViewById<TextView>(R.id.tv_cannot_bind_help).also {
            // The help sentence embeds the qa_and_feedback string, and only that substring is then
            // made clickable.
            val helpText = getString(R.string.cannot_bind_phone_help, getString(R.string.qa_and_feedback))
            it.text = helpText
            it.setClickSpan(getString(R.string.qa_and_feedback), Color.parseColor("#FFFE7B14")) {
                clickCannotBindHelpRunner.post {
                    RIJJumpUtils.jumpTo(
                        KanDianApplication.runtime.topActivity,
                        "https://support.example/product/100000?hide_title_right_btn=1",
                        null
                    )
                }
            }
        }

        // Listeners are attached only after every view field above has been assigned, since they
        // read those fields.
        setClickListener()
        setOnTextChangeListener()
    }

    private fun isPhoneNum(num: String): Boolean {
        // Accepts exactly 11 digits whose first two are 13 to 19. For example, "13812345678"
        // matches, while "12812345678" (wrong prefix) and "1381234567" (10 digits) do not.
        val regex = "^(13|14|15|16|17|18|19)\\d{9}\$"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(num)
        return matcher.matches()
    }

    private fun setClickListener() {
        requestVerifyCodeTv.setOnClickListener {
            BindPhoneReporter.reportClickBtn(0)
            if (NetworkManager.get().isConnected()) {
                // The request runs in lifecycleScope, so it is cancelled if the activity is
                // destroyed before the repository answers.
                lifecycleScope.launch(Dispatchers.Main) {
                    val phone = phoneNumEdt.text.toString()
                    val res = KanDianApplication.runtime.bindPhoneRepository.requestVerifyCode(phone)
                    showToastBySendVerCodeResultCode(res)
                }

                // The button is disabled right away, before the request returns. The countdown
                // below runs no matter whether sending succeeds.
                verifyCodeEdt.requestFocus()
                requestVerifyCodeTv.isClickable = false
                requestVerifyCodeTv.isEnabled = false
                // countdown before another verify code can be requested
                lifecycleScope.launch {
                    // Counting 60 down to 0 shows 61 labels, one per second, so the button stays
                    // disabled for about 61 seconds.
                    for (time in 60 downTo 0) {
                        requestVerifyCodeTv.text = getString(R.string.repeat_request_verify_code, time.toString())
                        delay(1000)
                    }
                    // Re-enables the button and restores its normal label once the countdown ends.
                    requestVerifyCodeTv.isClickable = true
                    requestVerifyCodeTv.text = getString(R.string.request_verify_code)
                    requestVerifyCodeTv.isEnabled = true
                }
            } else {
                showToast(R.string.network_error)
            }
        }

        confirmBtn.setOnClickListener {
            BindPhoneReporter.reportClickBtn(1)
            // Without a connection, no request is made and only the network-error toast is shown.
            if (NetworkManager.get().isConnected()) {
                lifecycleScope.launch {
                    // Both branches read the same two inputs. The mode chosen at launch only
                    // decides which repository call is made.
                    val res = if (!isChangeBind) {
                        val code = verifyCodeEdt.text.toString()
                        val phone = phoneNumEdt.text.toString()
                        KanDianApplication.runtime.bindPhoneRepository.bindPhone(code, phone)
                    } else {
                        val code = verifyCodeEdt.text.toString()
                        val phone = phoneNumEdt.text.toString()
                        KanDianApplication.runtime.bindPhoneRepository.changeBindPhone(code, phone)
                    }
                    // A toast is shown for every result, but only result 0 sets the success code
                    // and closes the screen. Any other code leaves the user on the page to retry.
                    showToastByBindPhoneResultCode(res)
                    if (res == 0) {
                        bindPhoneResultCode = -1
                        finish()
                    }
                }

            } else {
                showToast(R.string.network_error)
            }
        }
        backBtn.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setOnTextChangeListener() {
        phoneNumEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null text counts as invalid, so the request button is enabled only while the
                // phone field matches isPhoneNum.
                requestVerifyCodeTv.isEnabled = s?.let { isPhoneNum(it.toString()) } == true
                // Confirm needs both fields valid, so each watcher re-checks the other field as
                // well as its own.
                confirmBtn.isEnabled = validateInput()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        verifyCodeEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typing in the code field re-evaluates confirm, using the phone field's current
                // text as well.
                confirmBtn.isEnabled = validateInput()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Maps the result of bindPhone or changeBindPhone to a toast. Codes 10001 and 10006 show the
     * same message, and any code not listed, including failure values, falls back to the
     * network-error message.
     */
    internal fun showToastByBindPhoneResultCode(resultCode: Int) {
        when (resultCode) {
            0 -> showToast(R.string.phone_bound_success, ToastType.SUCCESS)
            10 -> showToast(R.string.please_input_correct_msg, ToastType.ERROR)
            10000 -> showToast(R.string.uin_error, ToastType.ERROR)
            10001 -> showToast(R.string.phone_has_bound, ToastType.ERROR)
            10002 -> showToast(R.string.ver_code_not_exist, ToastType.ERROR)
            10003 -> showToast(R.string.ver_code_error, ToastType.ERROR)
            10004 -> showToast(R.string.uin_has_not_bind, ToastType.ERROR)
            10005 -> showToast(R.string.new_phone_is_frozen, ToastType.ERROR)
            10006 -> showToast(R.string.phone_has_bound, ToastType.ERROR)
            else -> showToast(R.string.network_error, ToastType.ERROR)
        }
    }

    /**
     * Maps the result of requestVerifyCode to a toast. Codes 51 and 11005 share the invalid-phone
     * message, and unknown codes show the network-error message.
     */
    internal fun showToastBySendVerCodeResultCode(result: Int) {
        when (result) {
            0 -> showToast(R.string.ver_code_send_success, ToastType.SUCCESS)
            51 -> showToast(R.string.phone_is_error, ToastType.ERROR)
            11007 -> showToast(R.string.msg_send_in_limit, ToastType.ERROR)
            11008 -> showToast(R.string.ver_code_send_fail, ToastType.ERROR)
            11005 -> showToast(R.string.phone_is_error, ToastType.ERROR)
            else -> showToast(R.string.network_error, ToastType.ERROR)
        }
    }


    private fun validateInput(): Boolean {
        // Only the length of the code is checked, so any 6 characters pass. For example, "12345"
        // keeps confirm disabled and "123456" enables it.
        return isPhoneNum(phoneNumEdt.text.toString()) && verifyCodeEdt.text.length == VERIFY_CODE_LENGTH
    }

    override fun finish() {
        // setResult is called before super.finish so the caller receives bindPhoneResultCode on
        // whatever path ends the activity through finish.
        setResult(bindPhoneResultCode)
        super.finish()
    }

    companion object {

        /**
         * The code length that validateInput requires before confirm is enabled.
         */
        private const val VERIFY_CODE_LENGTH = 6

        private const val BUNDLE_KEY_FROM = "from"

        private const val BUNDLE_KEY_DESC = "desc"

        private const val BUNDLE_KEY_TITLE = "title"

        private const val BUNDLE_KEY_CONFIRM_TEXT = "confirm"

        private const val BUNDLE_KEY_PRECAUTIONS = "precautions"

        private const val BUNDLE_KEY_IS_CHANGE_BIND = "isChangeBind"

        /**
         *
         * 启动[BindPhoneActivity]的Intent,可添加title等自定义显示信息
         */
        @JvmStatic
        fun getLaunchIntent(
            context: Context,
            from: Int,
            desc: String? = null,
            title: String? = null,
            confirmText: String? = null,
            precautionsText: String? = null,
            isChangeBind: Boolean = false
        ): Intent {
            // The Intent names BindPhoneActivity explicitly. Null texts are left out so the layout
            // defaults remain, while `from` and isChangeBind are always written.
            return Intent().apply {
                putExtra(BUNDLE_KEY_FROM, from)
                desc?.let { putExtra(BUNDLE_KEY_DESC, it) }
                title?.let { putExtra(BUNDLE_KEY_TITLE, it) }
                confirmText?.let { putExtra(BUNDLE_KEY_CONFIRM_TEXT, it) }
                precautionsText?.let { putExtra(BUNDLE_KEY_PRECAUTIONS, it) }
                putExtra(BUNDLE_KEY_IS_CHANGE_BIND, isChangeBind)
                setClass(context, BindPhoneActivity::class.java)
            }
        }
    }
}
