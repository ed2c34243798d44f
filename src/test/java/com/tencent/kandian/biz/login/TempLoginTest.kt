package com.tencent.kandian.biz.login

import android.app.Activity
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ProcessLifeCycleObserver
import com.tencent.kandian.tapLoginButton
import com.tencent.kandian.repo.proto.account.accountLogin
import com.tencent.mobileqq.pb.ByteStringMicro
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** After a login from the login screen with the app in front, the temporary login for HTTP (TempLoginInitializer) is taken over WNS. */
@RunWith(RobolectricTestRunner::class)
class TempLoginTest {
    private val wns = FakeWnsServer(kdId = 4242L)
    private val accounts = KanDianApplication.runtime.accountRepository

    @After
    fun tearDown() {
        wns.close()
        ProcessLifeCycleObserver.getProcessLifeCycleObserver()?.appBackground()
    }

    @Test
    fun signedInAppInFrontTakesATemporaryLoginForHttp() {
        wns.handlers["trpc://trpc.tkdcity.account_login.AccountLogin/LoginTemporary"] = {
            accountLogin.LoginResponse().apply {
                login_sig.set(accountLogin.LoginSig().apply { type.set(2); sig.set(ByteStringMicro.copyFromUtf8("fresh")) })
            }.toByteArray()
        }
        Robolectric.buildActivity(Activity::class.java).setup()
        // The app is in front: Android's ProcessLifecycleOwner (started by the manifest's startup provider,
        // which Robolectric does not create) tells the app's observer so.
        ProcessLifeCycleObserver.getProcessLifeCycleObserver()!!.appForeground()
        wns.tapLoginButton(R.id.guestLoginView) // the visitor login of the login screen
        awaitIo { while (accounts.queryHttpLoginInfo().dKey != "fresh") delay(10) }
        assertEquals(4242L, accounts.queryHttpLoginInfo().kdId)
    }
}
