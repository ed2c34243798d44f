package com.tencent.kandian.biz.login

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.tapLoginButton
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
 * QQ and WeChat login from the login screen's buttons: the platform's answer decides before any backend login; QQ
 * is not installed here, so its login fails; WeChat (its button is hidden: the screen keeps it) answers through
 * WXEntryActivity, where the user may cancel.
 */
@RunWith(RobolectricTestRunner::class)
class PlatformLoginTest {
    private val wns = FakeWnsServer()
    private val accounts = KanDianApplication.runtime.accountRepository

    @After
    fun tearDown() = wns.close()

    private fun awaitToast(text: String) = awaitIo { while (ShadowToast.getTextOfLatestToast() != text) delay(10) }

    @Test
    fun qqLoginWithoutQQFailsAndLeavesTheUserSignedOut() {
        val screen = wns.tapLoginButton(R.id.qqLoginBtn)
        awaitToast(screen.getString(R.string.login_fail))
        assertFalse(screen.isFinishing)
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }

    @Test
    fun weChatLoginTheUserCancelsIsCancelledWithoutABackendLogin() {
        val screen = wns.tapLoginButton(R.id.wxLoginBtn)
        awaitIo { delay(100) } // the auth request goes out on the main looper
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(SendAuth.Resp().apply { state = "sweetvideo"; errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        awaitToast(screen.getString(R.string.login_cancel))
        assertFalse(screen.isFinishing) // the login screen stays, saying the login was cancelled
        assertEquals(emptyList<String>(), wns.commands.filter { it.contains("Login") })
        assertNotEquals(LoginValidate, accounts.queryLoginStatus())
    }
}
