/*
 * Debug menu click handler that logs the account out and then opens LoginActivity from the menu
 * group's context, passing the APP_STARTUP source id as its from argument.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.login.LoginActivity

class LogoutAndLoginAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        accountRepository.logout()
        LoginActivity.start(debugMenuGroup.context, from = ILoginRequester.From.APP_STARTUP.id)
    }
}
