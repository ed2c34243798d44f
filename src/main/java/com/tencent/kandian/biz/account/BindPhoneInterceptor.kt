/*
 * Decides, after refreshing the stored binding state, whether to run the success callback at once
 * or to open the bind-phone screen through the foreground activity. doAfterBind only starts a
 * coroutine on the main scope and returns, so every callback runs later inside it. The refresh
 * call is made before hasBind is read. When the screen is opened, its boolean result is routed
 * back to actionBindSucceed or actionBindFailed through the launcher that the activity supplies.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.log.QLog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BindPhoneInterceptor : IBindPhoneInterceptor {
    companion object {
        private const val TAG = "BindPhoneInterceptor"
    }

    override fun doAfterBind(
        from: Int,
        actionBindSucceed: () -> Unit,
        actionBindFailed: (() -> Unit)?,
        desc: String?,
        title: String?,
        confirmText: String?,
        precautionsText: String?,
        isChangeBind: Boolean
    ) {
        MainScope().launch {
            KanDianApplication.getRuntime().bindPhoneRepository.updateBindPhoneInfo()
            val hasBind = KanDianApplication.getRuntime().bindPhoneRepository.bindPhoneInfo.hasBind
            // A change-bind request always goes to the screen, even when the account is already
            // bound.
            if (hasBind && !isChangeBind) {
                QLog.i(TAG, "hasBind=$hasBind isChangedBind=$isChangeBind, do action bind succeed")
                actionBindSucceed()
                return@launch
            }

            QLog.i(TAG, "hasBind=$hasBind isChangedBind=$isChangeBind, start bind phone activity")

            val topActivity = KanDianApplication.getRuntime().topActivity
            if (topActivity == null) {
                QLog.eWithReport(TAG, "topActivity is null")
                return@launch
            }

            // The screen can only be opened when the top activity implements IBindPhoneRequester;
            // otherwise neither callback runs and only an error is logged and reported.
            val bindPhoneRequester = topActivity as? IBindPhoneRequester
            if (bindPhoneRequester == null) {
                QLog.eWithReport(TAG, "topActivity to bindPhoneRequester failed")
                return@launch
            }

            val bindPhoneIntent = BindPhoneActivity.getLaunchIntent(
                topActivity, from, desc, title, confirmText, precautionsText, isChangeBind
            )

            bindPhoneRequester
                .getBindPhoneLauncher { isBindPhoneSucceed ->
                    if (isBindPhoneSucceed) {
                        actionBindSucceed()
                    } else {
                        actionBindFailed?.invoke()
                    }
                }
                .launch(bindPhoneIntent)
        }
    }
}
