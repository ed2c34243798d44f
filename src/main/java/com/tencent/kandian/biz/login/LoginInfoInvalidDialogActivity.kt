/*
 * Shows a dialog telling the user their login is no longer valid. The dialog cannot be dismissed
 * by back or by an outside tap. The tip text arrives in an intent extra set by start, and onCreate
 * closes the activity at once if the tip is missing or empty. Confirming the dialog logs the
 * account out, finishes this activity and opens the login screen. The activity is started and
 * finished with no transition animation.
 */
package com.tencent.kandian.biz.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import com.tencent.kandian.R
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import com.tencent.kandian.log.QLog

class LoginInfoInvalidDialogActivity : BaseActivity() {

    override fun finish() {
        super.finish()
        // Zero animations on both start and finish make the dialog appear and vanish over the
        // caller without a screen transition.
        overridePendingTransition(0, 0)
    }

    private fun showLoginInvalidDialog(tip: String) {
        val dlg = CommonDialogBuilder(this)
                .setTitle(resources.getString(R.string.login_tip))
                .setMessage(tip)
                .setMessageViewGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
                .setPositiveButton(resources.getString(R.string.login_i_known)) { _, _ ->
                    accountRepository.logout()
                    QLog.i("WnsCommonErrorHandler", "checkAndShowLoginInvalidDialog click i known")
                    finish()
                    // Logout has already run at this point, so the login screen opens from a
                    // signed-out state, tagged with the app-startup source id.
                    LoginActivity.start(this, from = ILoginRequester.From.APP_STARTUP.id)
                }
                .setCancelOnTouchOutside(false)
                .create()
        // Together with setCancelOnTouchOutside(false), this leaves the positive button as the
        // only way to close the dialog.
        dlg.setCancelable(false)
        // An exception from show is swallowed, and the success log line is then skipped.
        try {
            dlg.show()
            QLog.i(TAG, "showLoginInvalidDialog, tip=$tip")
        } catch (ignore: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, so both cases take the early-finish path.
        val tip = intent.getStringExtra(KEY_LOGIN_INVALID_TIP) ?: ""
        if (tip.isEmpty()) {
            finish()
            QLog.eWithReport(TAG, "tip is Empty")
            return
        }
        showLoginInvalidDialog(tip)
    }

    companion object {

        const val TAG = "LoginInfoInvalidDialogActivity"
        const val KEY_LOGIN_INVALID_TIP = "key_login_invalid_tip"

        fun start(activity: Activity, tip: String) {
            val intent = Intent()
            intent.putExtra(KEY_LOGIN_INVALID_TIP, tip)
            intent.setClass(activity, LoginInfoInvalidDialogActivity::class.java)
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }
    }
}
