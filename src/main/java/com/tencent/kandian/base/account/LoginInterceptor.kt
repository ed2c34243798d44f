/*
 * Gates an action behind login. If the current account's platform counts as logged in, the action
 * runs at once. Otherwise the top activity's login launcher is started, and its result code picks
 * the success or failure callback. The suspend variant wraps the callback form, resuming true or
 * false. No state is kept between calls, and each check reads the account repository afresh.
 */
package com.tencent.kandian.base.account

import android.app.Activity
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LoginInterceptor : ILoginInterceptor {

    /**
     * UNKNOWN and VISITOR mean not logged in, so only QQ, WX and PHONE return true; for example, a
     * visitor session returns false.
     */
    private fun hasLogin(): Boolean {
        // Non-public builds can force visitor mode through local config
        if (!BuildConfig.IS_PUBLIC_VERSION && LocalConfig.getBoolean("mockLoginAsVisitor", false)) {
            return false
        }
        val loginStatus = accountRepository.queryLoginInfo().platform
        return loginStatus != LoginPlatform.UNKNOWN && loginStatus != LoginPlatform.VISITOR
    }

    override fun doAfterLogin(from: Int, actionAfterLoginSucceed: () -> Unit) {
        doAfterLogin(from, actionAfterLoginSucceed, null)
    }

    /**
     * When not logged in, the failure callback runs both on a non-OK result and when no launcher
     * is obtained. Because it is nullable, such failures can pass with only a log line.
     */
    override fun doAfterLogin(from: Int, actionAfterLoginSucceed: () -> Unit, actionAfterLoginFailed: (() -> Unit)?) {
        if (hasLogin()) {
            QLog.i(TAG, "[from=$from] already login. invoking action actionAfterLogin")
            actionAfterLoginSucceed()
        } else {
            QLog.i(TAG, "[from=$from] not login yet, launch login page.")
            // Launching needs a top activity implementing ILoginRequester; otherwise the chain
            // yields null and the failure callback runs.
            KanDianApplication.getRuntime().topActivity.let {
                (it as? ILoginRequester)
            }?.getLoginLauncher {
                if (it == Activity.RESULT_OK) {
                    QLog.i(TAG, "[from=$from] login succeed, invoking action actionAfterLogin")
                    actionAfterLoginSucceed()
                } else {
                    QLog.i(TAG, "[from=$from] login failed, resultCode=$it")
                    actionAfterLoginFailed?.invoke()
                }
            }.let {
                // Null means no launcher was obtained, for example when there is no top activity
                // or it isn't an ILoginRequester. The error is logged and reported before the
                // failure callback.
                if (it == null) {
                    QLog.eWithReport(
                        TAG,
                        "[from=$from] doAfterLogin failed! the topActivity is null",
                        "com/tencent/kandian/base/account/LoginInterceptor",
                        "doAfterLogin",
                        "67"
                    )
                    actionAfterLoginFailed?.invoke()
                } else
                    it.launch(from)
            }
        }
    }

    /**
     * Success resumes with true and failure with false. If the launcher never reports back, the
     * coroutine stays suspended, and the continuation must be resumed only once.
     */
    override suspend fun doAfterLoginSuspend(from: Int) = suspendCoroutine { continuation ->
        doAfterLogin(
            from,
            { continuation.resume(true) },
            { continuation.resume(false) }
        )
    }

    companion object {
        private const val TAG = "LoginInterceptor"
    }
}
