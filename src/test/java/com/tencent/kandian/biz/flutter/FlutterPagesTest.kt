package com.tencent.kandian.biz.flutter

import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.flutter.setting.UserDrawSettingActivityLight
import com.tencent.kandian.biz.flutter.setting.UserDrawerMaskActivity
import com.tencent.kandian.biz.flutter.util.FlutterConstant
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Flutter pages (FlutterBaseActivity): a page opened by name gets its activity; while the Flutter engine and app
 * packages are not downloaded (no offline server here) the page closes at once, and the user drawer's closing fades
 * out and closes its mask.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterPagesTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun theDrawerPageClosesWithoutItsEngineAndTakesItsMaskAlong() {
        wns.agreeToPolicy()
        val mask = Robolectric.buildActivity(UserDrawerMaskActivity::class.java).setup().get()
        FlutterJumpUtils.jumpToFlutterPage(FlutterConstant.PageName.USER_DRAWER_PAGE)
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(UserDrawSettingActivityLight::class.java.name, page.component!!.className)

        val drawer = Robolectric.buildActivity(UserDrawSettingActivityLight::class.java, page).setup().get()
        assertFalse(FlutterInitializer.flutterLoadFinished)
        assertTrue(drawer.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the mask's 200 ms fade
        assertTrue(mask.isFinishing)
    }
}
