/*
 * Maps WNS error codes to login-expiry handling. handle decides from the code alone whether the
 * error is a login problem, reports check and login failures, and posts a prompt to the UI thread.
 * The posted task looks up the top activity only when it runs, so the prompt goes to whatever
 * screen is on top then. It is dropped if that screen is a splash, jump or login screen, or if the
 * app is in the background.
 */
package com.tencent.kandian.base.wns

import android.app.Activity
import com.tencent.kandian.R
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.login.LoginInfoInvalidDialogActivity
import com.tencent.kandian.biz.main.JumpActivity
import com.tencent.kandian.biz.splash.SplashActivity
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.framework.uiThread

class WnsCommonErrorHandler {
    /**
     * 检查并且显示登录信息失效弹窗
     * 如果当前页面无效或应用不在前台，则不弹窗
     */
    private fun checkAndShowLoginInvalidDialog(errorCode: Int) {
        // Read when the posted task runs, not when handle was called; the null check below covers
        // the case where no activity is tracked.
        val activity = KanDianApplication.runtime.topActivity
        QLog.i(
            TAG, "checkAndShowLoginInvalidDialog, errorCode=" + errorCode
        )
        if (activity != null && isValidActivity(activity) && KanDianApplication.runtime
                .isAppFront
        ) {
            //弹窗
            var message: String
            // Code 610 gets the forced-logout text; 601 and 701 both get the generic invalid-login
            // text.
            if (errorCode == CODE_FORCE_LOGOUT) {
                message = activity.getResources().getString(R.string.login_force_logout)
            } else {
                message = activity.getResources().getString(R.string.login_info_invalid)
            }

            QLog.i(TAG, "checkAndShowLoginInvalidDialog, start LoginInfoInvalidDialogActivity")
            LoginInfoInvalidDialogActivity.start(activity, message)
        } else {
            // 当前处于无效页面，不处理
            QLog.i(
                TAG,
                "checkAndShowLoginInvalidDialog, activity=" + activity + ",isValidActivity="
            )
        }

    }

    /**
     * 当前Activity是否有效
     */
    private fun isValidActivity(activity: Activity): Boolean {
        return !(activity is SplashActivity || activity is JumpActivity || activity is LoginActivity)
    }

    /**
     * Returns true for 601, 701 and 610, meaning the code was handled here, and false for any
     * other code. The report and the prompt both run later on the UI thread, so the return does
     * not wait for them.
     */
    fun handle(cmd: String, errorCode: Int): Boolean {
        // 610 is left out of the quality report; only 601 and 701 are reported, with the command
        // name attached.
        if (errorCode == CODE_LOGIN_CHECK_FAIL || errorCode == CODE_LOGIN_FAIL) {
            // 回到Ui线程上报
            uiThread {
                ReportTask("kd_quality_login_check_fail")
                    .addParam("cmd", cmd)
                    .addParam("errorCode", errorCode)
                    .report()
            }
        }

        if (errorCode == CODE_FORCE_LOGOUT || errorCode == CODE_LOGIN_CHECK_FAIL
            || errorCode == CODE_LOGIN_FAIL
        ) {
            uiThread {
                checkAndShowLoginInvalidDialog(errorCode)
            }
            return true
        }
        return false
    }

    companion object {
        const val TAG = "WnsCommonErrorHandler"

        private const val CODE_LOGIN_CHECK_FAIL = 601 // 登录校验失败
        private const val CODE_LOGIN_FAIL = 701 //登录失效
        private const val CODE_FORCE_LOGOUT = 610 //强制下线
    }

}
