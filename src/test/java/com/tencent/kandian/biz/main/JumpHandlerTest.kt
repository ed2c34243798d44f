/*
 * Robolectric tests that drive deep links through JumpActivity and MainActivity against a
 * FakeWnsServer, and check where each one lands by reading the next started activity from the
 * application's shadow. Each test builds a screen and then reads the intent it started. Every
 * helper empties that queue before building, so the test sees only that screen's starts. The
 * server is made fresh for each test and closed in tearDown. Tests that need an account call
 * signInAsVisitor before any screen is built.
 */
package com.tencent.kandian.biz.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.biz.browser.BrowserActivity
import com.tencent.kandian.biz.login.LoginActivity
import com.tencent.kandian.biz.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import com.tencent.kandian.base.account.AccountConst
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.repo.proto.account.accountLogin
import com.tencent.mobileqq.pb.ByteStringMicro

/**
 * Deep links enter through JumpActivity: a signed-out user signs in first, a signed-in one gets the main screen, which
 * hands the link to JumpHandler: a target opens its screen, an unknown target the Recommend tab.
 */
@RunWith(RobolectricTestRunner::class)
class JumpHandlerTest {
    /**
     * The application shadow records activity starts from every context, so one queue serves all
     * the screens built here.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val wns = FakeWnsServer()
    /**
     * Target 20 with tabID 1 and channelID 0; the first two tests compare the forwarded link
     * against this exact string.
     */
    private val link = "kandianapi://readinjoy/open?target=20&tabID=1&channelID=0&launch_source=1&launch_source_2nd=2"

    @After
    fun tearDown() = wns.close()

    private fun openLink(): Intent {
        // The static flag is set before JumpActivity is built, so the activity reads it already
        // true.
        SplashActivity.hasOpenSplash = true
        // nextStartedActivity removes the head of the queue, so this loop ends once the queue is
        // empty. Without it, a start left by an earlier step would be read as the jump's result.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // setup runs create, start and resume synchronously, so whatever JumpActivity starts while
        // routing is already queued when this returns.
        Robolectric.buildActivity(JumpActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        // Null when nothing was started; the callers then fail on component!!.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun signedOutUserIsSentToLoginCarryingTheLink() {
        val next = openLink()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The marker is appended after the existing query, giving
        // "...launch_source_2nd=2&__launch_outside_rij=1".
        assertEquals("$link&__launch_outside_rij=1", next.getStringExtra(LoginActivity.KEY_URL))
    }

    @Test
    fun signedInUserGetsTheMainScreenWithTheLink() {
        wns.signInAsVisitor()
        val next = openLink()
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The marker is stripped before comparing, so the assertion holds whether or not
        // MainActivity's data carries it.
        assertEquals(link, next.data?.toString()?.replace("&__launch_outside_rij=1", ""))
    }

    /** The screen JumpHandler opens for [uri] once the main screen runs with it (within 10 s), or null. */
    private fun openOnMainScreen(uri: String): Intent? {
        while (shadowOf(app).nextStartedActivity != null) Unit
        // JumpHandler may start its screen after setup returns, so the result is polled rather
        // than read at once.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup()
        // The activity is destroyed in finally even on a timeout; the caller's !! on the null
        // result then fails the test.
        try {
            return awaitNextScreen()
        } finally {
            main.destroy()
        }
    }

    /** The next screen the app starts within 10 s (the main looper idled meanwhile), or null. */
    private fun awaitNextScreen(): Intent? {
        // Wall-clock deadline of 10 000 ms; a round takes at least 10 ms of real time, so there
        // are at most about 1000 rounds.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Returns as soon as anything was started; reading it also removes it from the queue.
            shadowOf(app).nextStartedActivity?.let { return it }
            // Runs main-looper work due within the next 20 ms of looper time; the real sleep after
            // it gives background threads time to post their results.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun aWebTargetOpensTheBrowserWithItsUrl() {
        wns.signInAsVisitor()
        // The url parameter is percent-encoded, and the browser's KEY_URL must hold it decoded.
        val next = openOnMainScreen("kandianapi://readinjoy/open?target=17&url=https%3A%2F%2Fkandian.example%2Fpage")!!
        assertEquals(BrowserActivity::class.java.name, next.component!!.className)
        assertEquals("https://kandian.example/page", next.getStringExtra(BrowserActivity.KEY_URL))
    }

    @Test
    fun anUnknownTargetFallsBackToTheRecommendTab() {
        wns.signInAsVisitor()
        // 99 is a target the handler has no screen for, so MainActivity is started again with tab
        // extras.
        val next = openOnMainScreen("kandianapi://readinjoy/open?target=99")!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // -1 defaults tell a missing extra apart from a real 0.
        assertEquals(1, next.getIntExtra(MainActivity.SELECT_MAIN_TAB_BY_TAB_ID, -1))
        assertEquals(0, next.getIntExtra(MainActivity.SELECT_SUB_TAB_BY_CHANNEL_ID, -1))
    }

    @Test
    fun aLinkWithAnEmptyTargetFallsBackToTheRecommendTab() {
        wns.signInAsVisitor()
        // The target key is present but empty, while tabID=1 is still given.
        val next = openOnMainScreen("kandianapi://readinjoy/open?target=&tabID=1")!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getIntExtra(MainActivity.SELECT_MAIN_TAB_BY_TAB_ID, -1))
    }

    /** Target 21 asks a visitor to sign in, then enters the live room once the account's sig has bought the live login (WNS). */
    @Test
    fun aLiveTargetEntersItsRoomAfterTheSignIn() {
        // Registered before sign-in, so the short-login command answers with a login_sig of type 2
        // and sig "live" whenever it is sent.
        wns.handlers[AccountConst.BIZ_SHORT_LOGIN_CMD] = {
            accountLogin.LoginResponse().apply {
                login_sig.set(accountLogin.LoginSig().apply { type.set(2); sig.set(ByteStringMicro.copyFromUtf8("live")) })
            }.toByteArray()
        }
        wns.signInAsVisitor()
        // Empties the queue of starts that the sign-in may have left.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val link = Uri.parse("kandianapi://readinjoy/open?target=21&roomid=42")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        try {
            // nextStartedActivity and nextStartedActivityForResult are separate queues, so reading
            // the login start here leaves its for-result record for the next step.
            assertEquals(LoginActivity::class.java.name, awaitNextScreen()!!.component!!.className)
            val screen = shadowOf(main.get())
            // Feeds RESULT_OK with no data back to MainActivity, as the answer to the request that
            // opened the login page.
            screen.receiveResult(screen.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
            val room = awaitNextScreen()!!
            assertEquals(RIJAudienceRoomActivity::class.java.name, room.component!!.className)
            // roomid comes from the link as a Long (42); the default 0 would show it missing.
            assertEquals(42L, room.getLongExtra("roomid", 0L))
        } finally {
            main.destroy()
        }
    }
}
