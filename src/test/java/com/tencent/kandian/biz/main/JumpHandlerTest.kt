package com.tencent.kandian.biz.main

import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Deep links enter through JumpActivity: a signed-out user signs in first, a signed-in one gets the link's screen. */
@RunWith(RobolectricTestRunner::class)
class JumpHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()
    private val link = "kandianapi://readinjoy/open?target=20&tabID=1&channelID=0&launch_source=1&launch_source_2nd=2"

    @After
    fun tearDown() = wns.close()

    private fun openLink(): Intent {
        SplashActivity.hasOpenSplash = true
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildActivity(JumpActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun signedOutUserIsSentToLoginCarryingTheLink() {
        val next = openLink()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("$link&__launch_outside_rij=1", next.getStringExtra(LoginActivity.KEY_URL))
    }

    @Test
    fun signedInUserGetsTheMainScreenWithTheLink() {
        wns.signInAsVisitor()
        val next = openLink()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data?.toString()?.replace("&__launch_outside_rij=1", ""))
    }
}
