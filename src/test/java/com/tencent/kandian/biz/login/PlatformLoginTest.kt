package com.tencent.kandian.biz.login

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.login.event.LoginCancel
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.splash.SplashActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.rijvideo.wxapi.WXEntryActivity
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * QQ and WeChat login through LoginViewModel: the platform's answer decides before any backend login; QQ is not
 * installed here, so its login fails; WeChat answers through WXEntryActivity, where the user may cancel.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformLoginTest {
    private val wns = FakeWnsServer()
    private val accounts = KanDianApplication.runtime.accountRepository

    @After
    fun tearDown() = wns.close()

    private fun startLogin(platform: LoginPlatform): LoginViewModel {
        wns.agreeToPolicy()
        val model = LoginViewModel()
        model.startLogin(platform, Robolectric.buildActivity(SplashActivity::class.java).get(), 0)
        return model
    }

    private fun awaitStatus(model: LoginViewModel) = awaitIo { while (model.loginStatus.value == null) delay(10) }

    @Test
    fun qqLoginWithoutQQFailsAndLeavesTheUserSignedOut() {
        val model = startLogin(LoginPlatform.QQ)
        awaitStatus(model)
        assertEquals(LoginFailed, model.loginStatus.value)
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }

    @Test
    fun weChatLoginTheUserCancelsIsCancelledWithoutABackendLogin() {
        val model = startLogin(LoginPlatform.WX)
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        awaitIo { delay(100) } // the auth request goes out on the main looper
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { state = "sweetvideo"; errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        awaitStatus(model)
        assertEquals(LoginCancel, model.loginStatus.value)
        assertFalse(screen.isFinishing) // the login screen stays, saying the login was cancelled
        assertEquals(screen.getString(R.string.login_cancel), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), wns.commands.filter { it.contains("Login") })
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }
}
