/*
 * Runs the visitor login through the fake WNS server twice. The first run uses the server's set-up
 * handlers, and the kdId 4242 ends up in the stored login info. The second run removes every
 * handler, and the backend login is refused. The toast text is the signal that the flow has ended,
 * polled on the IO side through awaitIo. The screen's finishing state, the stored login status and
 * the next started activity are read only after that.
 */
package com.tencent.kandian.biz.login

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginPlatform
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.tapLoginButton
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Visitor login from the login screen the splash opens: the platform auth, then the backend login over WNS (the
 * temporary login: TempLoginTest, which runs in a JVM of its own, the pom's fresh-process-tests).
 */
@RunWith(RobolectricTestRunner::class)
class VisitorLoginTest {
    /**
     * The kdId given here is the one expected back in the stored login info after a successful
     * login.
     */
    private val wns = FakeWnsServer(kdId = 4242L)
    private val accounts = KanDianApplication.runtime.accountRepository

    @After
    fun tearDown() = wns.close()

    @Test
    fun visitorLoginKeepsTheAccountTheServerGivesAndOpensTheMainScreen() {
        val screen = wns.tapLoginButton(R.id.guestLoginView)
        awaitIo { while (ShadowToast.getTextOfLatestToast() != screen.getString(R.string.login_success_visitor)) delay(10) }
        assertTrue(screen.isFinishing)
        assertEquals(LoginValidate, accounts.queryLoginStatus())
        assertEquals(4242L, accounts.queryLoginInfo().kdId)
        assertEquals(LoginPlatform.VISITOR, accounts.queryLoginInfo().platform)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun refusedBackendLoginFailsAndTheScreenStays() {
        // With no handlers the backend login gets no accepted answer, so the flow ends in the
        // failure toast and no login is stored.
        wns.handlers.clear()
        val screen = wns.tapLoginButton(R.id.guestLoginView)
        awaitIo { while (ShadowToast.getTextOfLatestToast() != screen.getString(R.string.login_fail)) delay(10) }
        assertFalse(screen.isFinishing)
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }
}
