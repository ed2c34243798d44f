/*
 * Runs the login screen, where QQ, WeChat and visitor login are allowed only after the agreement
 * checkbox is ticked, and then routes the result. Each login button leads to clickLoginBtn, which
 * reports the click and either starts LoginViewModel.startLogin or shakes the agreement views. The
 * view model's loginStatus LiveData is observed in onCreate and handled in handleLoginStatus. On
 * success that method opens MainActivity or hands the saved url to JumpHandler, then finishes with
 * RESULT_OK. isLaunchFromVisitor is read once, and when true the page becomes a translucent
 * slide-up sheet with a cancel button, no guest entry and no navigation after success.
 */
package com.tencent.kandian.biz.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.ktx.expandTouchArea
import com.tencent.kandian.base.ktx.isAppInstall
import com.tencent.kandian.base.ktx.setClickSpan
import com.tencent.kandian.base.ktx.setOnClickListenerWithTrigger
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.base.util.TranslucentUtils
import com.tencent.kandian.base.util.TriggerRunner
import com.tencent.kandian.base.util.device.dp
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.SysBrowserActivity
import com.tencent.kandian.biz.debug.DebugActivity
import com.tencent.kandian.biz.login.event.LoginCancel
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.login.event.LoginStatus
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.main.JumpHandler
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.biz.report.AccountReporter
import com.tencent.kandian.log.QLog
import com.tencent.kandian.opensdk.OpenSdk

class LoginActivity : BaseActivity() {
    companion object {
        private const val TAG = "KDAccount.LoginActivity"
        const val KEY_LOGIN_FROM = "key_login_from"
        const val KEY_URL = "url"
        const val CLICK_TRIGGER_TIME_MILLS = 1000L
        const val IS_VISITOR_INTENT = "IS_VISITOR_INTENT"
        const val WX_PACKAGE_NAME = "com.tencent.mm"

        /**
         * With clearTask, CLEAR_TASK plus NEW_TASK make this screen the new root of a fresh task.
         * A null uri is stored as "", so onCreate always finds a string extra. A non-Activity
         * context also needs NEW_TASK to start an activity.
         */
        fun start(context: Context, clearTask: Boolean = true, uri: Uri? = null, isFromSplash: Boolean = false, from: Int) {
            val intent = Intent()
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            var url = ""
            uri?.let {
                url = it.toString()
            }
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_LOGIN_FROM, from)
            intent.putExtra("key_is_from_splash", isFromSplash)

            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, LoginActivity::class.java)
            context.startActivity(intent)

        }

        /**
         * Sets only the source id, so onCreate reads url as "" and isFromSplash as false, and a
         * non-visitor success ends in MainActivity.
         */
        fun getLaunchIntent(context: Context, from: Int): Intent {
            val intent = Intent()
            intent.setClass(context, LoginActivity::class.java)
            intent.putExtra(KEY_LOGIN_FROM, from)
            return intent
        }
    }

    private val loginViewModel: LoginViewModel by viewModels()
    private lateinit var agreementWordView: TextView
    private lateinit var agreementCheckBox: CheckBox
    /**
     * Evaluated when the activity object is constructed, before onCreate, and never refreshed. It
     * keeps the launch-time platform even after a login changes it.
     */
    private val isLaunchFromVisitor = accountRepository.queryLoginInfo().platform == LoginPlatform.VISITOR
    private var url: String? = null
    /**
     * Set only in the LoginSuccess branch; finish reads it to choose the result code.
     */
    private var isLoginSucceed = false
    /**
     * Stays UNKNOWN until onCreate reads the extra; it is passed to every report and to
     * startLogin.
     */
    private var from: Int = ILoginRequester.From.UNKNOWN.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Resets the agreement to not agreed on every creation, matching the checkbox that initUI
        // sets unchecked.
        AgreementHelper.unAgreeFromLogin()
        if (isLaunchFromVisitor) {
            // Pairs with the slide-down exit in finish, so the visitor sheet enters and leaves
            // vertically.
            TranslucentUtils.convertActivityToTranslucent(this)
            overridePendingTransition(R.anim.anim_activity_slide_up, 0)
        }
        url = intent.getStringExtra(KEY_URL) ?: ""
        from = intent.getIntExtra(KEY_LOGIN_FROM, ILoginRequester.From.UNKNOWN.id)
        // Blanks the extra on the stored intent after copying it, so the url field is the only
        // holder of the jump target.
        intent.putExtra(KEY_URL, "")
        QLog.d(TAG, "LoginActivity with url = $url from = $from")
        initUI()
        // LiveData delivers each LoginStatus only while this activity is at least started.
        loginViewModel.loginStatus.observe(this) {
            handleLoginStatus(it)
        }
        AccountReporter.reportPageExposure("kd_expo_login", from)
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so OpenSdk can complete flows that startLogin launched with this
        // activity as host.
        OpenSdk.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Any exit that is not a reported success, including the cancel button and back, returns
     * RESULT_CANCELED.
     */
    override fun finish() {
        if (isLoginSucceed) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        super.finish()
        // Runs after super.finish so it replaces the default exit animation.
        if (isLaunchFromVisitor) overridePendingTransition(0, R.anim.anim_activity_slide_down)
    }

    private fun handleClickWXLoginView(view: View) {
        // The toast is only a hint; clickLoginBtn runs whether or not the app is installed.
        if (!isAppInstall(WX_PACKAGE_NAME)) {
            showToast(resources.getString(R.string.install_wechat_app_before))
        }
        clickLoginBtn(LoginPlatform.WX)
    }

    private fun handleClickQQLoginView(view: View) {
        clickLoginBtn(LoginPlatform.QQ)
    }

    private fun handleClickVisitorLoginView(view: View) {
        clickLoginBtn(LoginPlatform.VISITOR)
    }

    /**
     * The click report always fires. With the box unchecked, only kd_click_login is sent and the
     * views shake; with it checked, kd_start_login follows and login begins.
     */
    private fun clickLoginBtn(platform: LoginPlatform) {
        AccountReporter.reportLoginBtnClick("kd_click_login", platform, from)
        if (agreementCheckBox.isChecked) {
            AccountReporter.reportStartLogin("kd_start_login", platform, from)
            loginViewModel.startLogin(platform, this, from)
        } else {
            shakeAgreementView()
        }
    }

    private fun handleLoginStatus(loginStatus: LoginStatus) {
        when (loginStatus) {
            is LoginCancel -> {
                showToast(R.string.login_cancel)
            }
            is LoginFailed -> {
                showToast(R.string.login_fail)
            }
            is LoginSuccess -> {
                // Reads the platform after login, which can differ from the launch one. For
                // example, a visitor who picks QQ on the sheet gets login_success and no
                // navigation, just RESULT_OK to the caller.
                if (accountRepository.queryLoginInfo().platform == LoginPlatform.VISITOR) {
                    showToast(R.string.login_success_visitor, ToastType.SUCCESS)
                } else {
                    showToast(R.string.login_success, ToastType.SUCCESS)
                }
                if (!isLaunchFromVisitor) {
                    MeasureTime.get("login_measure_time").addStop("login_page_receive")
                    // 优先使用url启动.如果为""，则启动mainActivity
                    if (url.isNullOrEmpty()) {
                        // Reads the activity's own intent; the local val on the next line shadows
                        // it from then on.
                        val isFromSplash = intent.getBooleanExtra("key_is_from_splash", false)
                        val intent = Intent()
                        intent.putExtra("key_is_from_splash", isFromSplash)
                        intent.putExtra("key_is_from_login_page", true)
                        intent.setClass(this, MainActivity::class.java)
                        startActivity(intent)
                    } else {
                        JumpHandler.processUri(Uri.parse(url))
                        // Cleared after dispatch so the target cannot be processed twice.
                        url = null
                    }
                }
                // Must come before finish, which reads it to set RESULT_OK.
                isLoginSucceed = true
                finish()
            }
        }
    }


    private fun initUI() {
        agreementWordView = findViewById(R.id.agreementWordView)
        val userProtocol = getString(R.string.login_user_protocol)
        val privacyProtocol = getString(R.string.login_privacy_protocol)
        val agreement = getString(R.string.login_agreement,
            userProtocol,
            privacyProtocol)
        agreementWordView.text = agreement
        val protocolColor = agreementWordView.resources.getColor(R.color.login_user_protocol_color)
        // Each protocol substring becomes a tappable span. It posts through its own TriggerRunner
        // built with CLICK_TRIGGER_TIME_MILLS, so the two links are paced separately.
        agreementWordView.setClickSpan(userProtocol, protocolColor) {
            clickUserProtocolTriggerRunner.post {
                val title = getString(R.string.service_protocol_title)
                openPrivacyProtocol("https://cdn.example/infoop/80685182d7fceb017659bf7dd14eabbd_1646361398838.html", title)
            }
        }
        agreementWordView.setClickSpan(privacyProtocol, protocolColor) {
            clickPrivacyProtocolTriggerRunner.post {
                val title = getString(R.string.privacy_protocol_title)
                openPrivacyProtocol(AgreementHelper.privacyProtocolUrl, title)
            }
        }
        // Changing isChecked also fires the checkbox listener, so a tap on the sentence sends
        // kd_click_open_privacy and runs updateAgreement twice.
        agreementWordView.setOnClickListener {
            agreementCheckBox.isChecked = !agreementCheckBox.isChecked
            updateAgreement()
        }

        // The sentence listener above reads agreementCheckBox only when tapped, and by then this
        // assignment has run.
        agreementCheckBox = findViewById(R.id.agreementCheckBox)
        // 设置初始化为未选择
        agreementCheckBox.isChecked = false
        agreementCheckBox.expandTouchArea(30.dp)
        // click_type is 0 when the box becomes checked and 1 when it becomes unchecked.
        agreementCheckBox.setOnCheckedChangeListener { _, isChecked ->
            // 打点上报
            ReportTask("kd_click_open_privacy")
                .addParam("click_type", if (isChecked) 0 else 1)
                .report()
            updateAgreement()
        }

        val guestLoginView = findViewById<TextView>(R.id.guestLoginView)
        guestLoginView.expandTouchArea(20.dp)
        guestLoginView.setOnClickListenerWithTrigger(CLICK_TRIGGER_TIME_MILLS, ::handleClickVisitorLoginView)
        // The guest entry is hidden on the visitor sheet, since the user is already a visitor
        // there.
        guestLoginView.visibility = if (!isLaunchFromVisitor) View.VISIBLE else View.GONE

        val qqLoginBtn = findViewById<ImageView>(R.id.qqLoginBtn)
        qqLoginBtn.expandTouchArea(20.dp)
        qqLoginBtn.setOnClickListenerWithTrigger(CLICK_TRIGGER_TIME_MILLS, ::handleClickQQLoginView)

        val wxLoginBtn = findViewById<ImageView>(R.id.wxLoginBtn)
        wxLoginBtn.expandTouchArea(20.dp)
        wxLoginBtn.setOnClickListenerWithTrigger(CLICK_TRIGGER_TIME_MILLS, ::handleClickWXLoginView)
        // The WeChat button is wired up but always set to GONE.
        wxLoginBtn.visibility = View.GONE

        val cancel = findViewById<ImageView>(R.id.cancel)
        // Shown only on the visitor sheet; tapping it finishes with RESULT_CANCELED.
        cancel.visibility = if (!isLaunchFromVisitor) View.GONE else View.VISIBLE
        cancel.setOnClickListener { finish() }

        // In non-public builds, a long press on the image opens DebugActivity.
        if (!BuildConfig.IS_PUBLIC_VERSION) {
            findViewById<ImageView>(R.id.imageView).setOnLongClickListener {
                val intent = Intent()
                if (this !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.setClass(this, DebugActivity::class.java)
                startActivity(intent)
                return@setOnLongClickListener true
            }
        }

    }

    /**
     * Initialised at construction, before onCreate, so the spans set up in initUI can use them.
     */
    val clickUserProtocolTriggerRunner = TriggerRunner(CLICK_TRIGGER_TIME_MILLS)
    val clickPrivacyProtocolTriggerRunner = TriggerRunner(CLICK_TRIGGER_TIME_MILLS)


    /**
     * url may be null; the title goes in sys_browser_title for SysBrowserActivity.
     */
    fun openPrivacyProtocol(url: String?, title: String) {
        val intent = Intent()
        intent.putExtra("url", url)
        intent.putExtra("sys_browser_title", title)
        intent.setClass(this, SysBrowserActivity::class.java)
        startActivity(intent)
    }

    private fun shakeAgreementView() {
        showToast(resources.getString(R.string.login_agreement_unselect_tip))
        // One Animation instance drives both views, so they shake in step.
        val shake = AnimationUtils.loadAnimation(this, R.anim.anim_agreement_shake)
        agreementCheckBox.startAnimation(shake)
        agreementWordView.startAnimation(shake)
    }

    /**
     * Copies the checkbox state into AgreementHelper; it is called on every checked-state change.
     */
    private fun updateAgreement() {
        if (agreementCheckBox.isChecked) {
            AgreementHelper.agreeFromLogin()
        } else {
            AgreementHelper.unAgreeFromLogin()
        }
    }
}
