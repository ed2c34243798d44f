/*
 * Holds login status for the UI and reacts to login events posted on a global event bus.
 * startLogin only hands the request to the account repository. The result arrives later as a
 * LoginEvent, which the observer copies into loginStatus, uses to reset a mock-visitor flag, and
 * reports as a numeric code. The observer is registered forever in init and stays active until
 * onCleared removes it.
 */
package com.tencent.kandian.biz.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.biz.login.event.LoginCancel
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.login.event.LoginStatus
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.report.AccountReporter
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

class LoginViewModel : ViewModel() {

    companion object {
        const val TAG = "KDAccount.LoginViewModel"
    }

    private var _loginStatus = MutableLiveData<LoginStatus>()
    /**
     * This exposes the same MutableLiveData instance, so outside callers can also write to it.
     */
    val loginStatus: MutableLiveData<LoginStatus> = _loginStatus

    fun startLogin(platform: LoginPlatform, activity: Activity, from: Int) {
        accountRepository.login(activity, platform, from)
    }

    private val eventObserver: (LoginEvent) -> Unit = { loginEvent ->
        _loginStatus.value = loginEvent.status
        LocalConfig.setBoolean(
            "mockLoginAsVisitor",
            false
        ) // 人工登录结束以后恢复初始值
        // 上报状态: 0 成功, 1 失败, 2 取消
        val status = when (loginEvent.status) {
            // The when is an expression with no else branch, so it must cover every LoginStatus
            // case to compile.
            LoginCancel -> 2
            LoginFailed -> 1
            LoginSuccess -> 0
        }
        AccountReporter.reportLoginStatus(
            "kd_status_login",
            status,
            loginEvent.platform,
            loginEvent.from
        )
    }

    init {
        // The lambda is kept in a field so the identical reference can be passed to removeObserver
        // in onCleared.
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, LoginEvent::class.java, eventObserver)
    }

    public override fun onCleared() {
        LifecycleEventBus.removeObserver(eventObserver)
        super.onCleared()
    }

}
