package com.tencent.ilive.audiencepages.room

import android.view.View
import androidx.fragment.app.DialogFragment
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The audience room opens through LiveSDK.enterLive, as the app's room links open it, with its components placed. */
@RunWith(RobolectricTestRunner::class)
class AudienceRoomPageTest {
    private val wns = FakeWnsServer()

    /** A user reaches a room only after the agreement, whose initializers start the app's WNS tracing. */
    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() {
        wns.close()
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    private fun openRoom(): RIJAudienceRoomActivity {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        LiveSDK.enterLive(app, EnterRoomConfig().apply { roomId = 42L })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RIJAudienceRoomActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(RIJAudienceRoomActivity::class.java, started).setup().get()
    }

    @Test
    fun theRoomOpensWithItsComponentsPlaced() {
        val page = openRoom()
        val root = page.fragment.view!!
        // the chat list, share, gift and landscape bar components replace their slots
        assertNotNull(root.findViewById(com.tencent.ilive.audience.R.id.chat_list_view))
        assertTrue(root.findViewById<View>(com.tencent.ilive.audience.R.id.chat_list_slot) == null)
    }

    @Test
    fun aRoomThatCanNotBeEnteredShowsTheErrorAndItsButtonClosesThePage() {
        val page = openRoom()
        // no host login here: the SDK's login fails, and the page tells so
        var dialog: DialogFragment? = null
        val end = System.currentTimeMillis() + 10_000
        while (dialog == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            dialog = page.supportFragmentManager.findFragmentByTag("room_err_exit") as DialogFragment?
        }
        assertNotNull(dialog)
        (dialog as CustomizedDialog).view!!.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn).performClick()
        assertTrue(page.isFinishing)
    }
}
