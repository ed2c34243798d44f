package com.tencent.kandian.biz.login

import android.view.View
import org.robolectric.RuntimeEnvironment
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.R
import com.tencent.kandian.awaitIo
import com.tencent.kandian.base.account.LoginValidate
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ProcessLifeCycleObserver
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.signInAsVisitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A request that WNS refuses as "login expired" (701) brings up the dialog, whose button signs out and opens login. */
@RunWith(RobolectricTestRunner::class)
class LoginExpiredTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()

    @After
    fun tearDown() {
        wns.close()
        ProcessLifeCycleObserver.getProcessLifeCycleObserver()?.appBackground()
    }

    @Test
    fun expiredLoginDialogSignsOut() {
        wns.signInAsVisitor()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The app is in front: Android's ProcessLifecycleOwner (started by the manifest's startup provider,
        // which Robolectric does not create) tells the app's observer so.
        ProcessLifeCycleObserver.getProcessLifeCycleObserver()!!.appForeground()
        while (shadowOf(app).nextStartedActivity != null) Unit
        wns.wnsCodes["oidbv2://0xb81/79"] = 701
        awaitIo { KanDianApplication.runtime.userInfoRepository.queryServerUserInfo(1L) }
        // The error handler may start the dialog after the answer has reached the repository.
        var dialogIntent = shadowOf(app).nextStartedActivity
        val deadline = System.currentTimeMillis() + 10_000
        while (dialogIntent == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS)
            dialogIntent = shadowOf(app).nextStartedActivity
        }
        assertEquals(LoginInfoInvalidDialogActivity::class.java.name, dialogIntent.component!!.className)
        Robolectric.buildActivity(LoginInfoInvalidDialogActivity::class.java, dialogIntent).setup()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_button).performClick()
        ShadowLooper.idleMainLooper()

        assertNotEquals(LoginValidate, KanDianApplication.runtime.accountRepository.queryLoginStatus())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
