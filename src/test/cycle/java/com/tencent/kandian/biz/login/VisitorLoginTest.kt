package com.tencent.kandian.biz.login

import android.app.Activity
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.splash.SplashActivity
import com.tencent.kandian.repo.proto.account.accountLogin
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Visitor login through LoginViewModel: the platform auth, then the backend login over WNS; then the temporary login. */
@RunWith(RobolectricTestRunner::class)
class VisitorLoginTest {
    private val wns = FakeWnsServer(kdId = 4242L)
    private val accounts = KanDianApplication.runtime.accountRepository

    @After
    fun tearDown() = wns.close()

    private fun loginAsVisitor(): LoginViewModel {
        wns.agreeToPolicy()
        val model = LoginViewModel()
        model.startLogin(LoginPlatform.VISITOR, Robolectric.buildActivity(SplashActivity::class.java).get(), 0)
        awaitIo { while (model.loginStatus.value == null) delay(10) }
        return model
    }

    @Test
    fun visitorLoginKeepsTheAccountTheServerGives() {
        assertEquals(LoginSuccess, loginAsVisitor().loginStatus.value)
        assertEquals(LoginValidate, accounts.queryLoginStatus())
        assertEquals(4242L, accounts.queryLoginInfo().kdId)
        assertEquals(LoginPlatform.VISITOR, accounts.queryLoginInfo().platform)
    }

    @Test
    fun signedInAppInFrontTakesATemporaryLoginForHttp() {
        wns.handlers["trpc://trpc.tkdcity.account_login.AccountLogin/LoginTemporary"] = {
            accountLogin.LoginResponse().apply {
                login_sig.set(accountLogin.LoginSig().apply { type.set(2); sig.set(ByteStringMicro.copyFromUtf8("fresh")) })
            }.toByteArray()
        }
        Robolectric.buildActivity(Activity::class.java).setup()
        loginAsVisitor()
        awaitIo { while (accounts.queryHttpLoginInfo().dKey != "fresh") delay(10) }
        assertEquals(4242L, accounts.queryHttpLoginInfo().kdId)
    }

    @Test
    fun refusedBackendLoginFailsAndLeavesTheUserSignedOut() {
        wns.handlers.clear()
        assertEquals(LoginFailed, loginAsVisitor().loginStatus.value)
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }
}
