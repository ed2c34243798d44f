/*
 * Base for startup initializers that split setup into stages: unconditional, after policy
 * agreement, after login and after logout. create is final; it runs onCreate at once, then, inside
 * uiThread, fires the agreement and login hooks if that state already holds and subscribes to bus
 * events for later changes. Each hook is an empty no-op until a subclass overrides it.
 */
package com.tencent.kandian.base.app

import android.content.Context
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.biz.login.AgreementHelper
import com.tencent.kandian.biz.login.event.AgreementEvent
import com.tencent.kandian.biz.login.event.LoginEvent
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.login.event.LogoutEvent
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.Initializer
import com.tencent.kandian.thread.uiThread
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

abstract class BaseInitializer : Initializer{

    /**
     * Listeners are added with observeForever and never removed, so each call to create adds
     * another set.
     */
    final override fun create(context: Context, processName: String) {
        val startMs = System.currentTimeMillis()
        onCreate(context, processName)
        uiThread {
            // When the agreement hook has already run here, hasAgree, captured by the listener
            // below, stops an AgreementEvent from running it again.
            var hasAgree = false
            // A valid login counts as agreement: a logged-in user without a startup agreement
            // still gets onAgreeUserPolicy.
            if (AgreementHelper.isAgreeFromStartUp() || accountRepository.queryLoginStatus() == LoginValidate) {
                hasAgree = true
                onAgreeUserPolicy(context)
            }

            LifecycleEventBus.observeForever<AgreementEvent>(ThreadMode.ORIGIN) {
                if (!hasAgree) {
                    onAgreeUserPolicy(context)
                }
            }

            if (accountRepository.queryLoginStatus() == LoginValidate) {
                onLogin()
            }
            // Only the LoginSuccess status triggers onLogin; other login statuses are ignored.
            LifecycleEventBus.observeForever<LoginEvent>(ThreadMode.ORIGIN) {
                if (it.status == LoginSuccess) {
                    onLogin()
                }
            }
            LifecycleEventBus.observeForever<LogoutEvent>(ThreadMode.ORIGIN) {
                onLogout()
            }
        }
        // cost covers onCreate plus the uiThread call; the hooks fall inside it only if uiThread
        // runs the block inline.
        val cost = System.currentTimeMillis() - startMs
        QLog.d("StartUp.${this::class.java.simpleName}", "init cost $cost")
    }


    /**
     * 无条件执行的初始化
     */
    open fun onCreate(context: Context, processName: String) {

    }

    /**
     * 同意用户协议后执行的初始化
     */

    open fun onAgreeUserPolicy(context: Context) {

    }

    /**
     * 登录后执行初始化
     */
    open fun onLogin() {

    }

    /**
     * 登出后执行
     */
    open fun onLogout() {

    }
}
