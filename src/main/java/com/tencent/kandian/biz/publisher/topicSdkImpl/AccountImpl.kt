package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.kandian.base.account.ILoginRequester
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.ktx.topContext
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.tkd.topicsdk.interfaces.IAccount

/** The publisher SDK's view of the signed-in user: the app's account (kdId) and its login screen. */
class AccountImpl : IAccount {

    override fun getUserId(): String = kdId.toString()

    override fun isLogin(): Boolean = accountRepository.queryLoginStatus() == LoginValidate

    override fun login() {
        LoginActivity.start(topContext, clearTask = false, from = ILoginRequester.From.CLICK_PUBLISH_BTN.id)
    }
}
