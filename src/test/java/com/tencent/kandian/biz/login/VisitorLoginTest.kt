package com.tencent.kandian.biz.login

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.login.event.LoginFailed
import com.tencent.kandian.biz.login.event.LoginSuccess
import com.tencent.kandian.biz.splash.SplashActivity
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Visitor login through LoginViewModel: the platform auth, then the backend login over WNS (the temporary login: TempLoginTest, which runs in a JVM of its own, the pom's fresh-process-tests). */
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
    fun refusedBackendLoginFailsAndLeavesTheUserSignedOut() {
        wns.handlers.clear()
        assertEquals(LoginFailed, loginAsVisitor().loginStatus.value)
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }
}
