/*
 * Opens the prepare page, waits until the engine, protocol check and cover are ready, then picks
 * the screen tab and portrait and presses start twice. The first press, with overlays refused,
 * must only show the float-permission dialog, keep the page open and launch nothing. After
 * overlays are allowed and the repeat window has passed, the rule's start yields the room intent.
 * That intent is built into the room activity, whose screen-capture layout and privacy switch are
 * then checked. lastDialog idles the main looper before every lookup, so it sees dialogs committed
 * by the preceding click.
 */
package com.tencent.ilive.pages.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.activity.RIJScreenCapRoomActivity
import com.tencent.kandian.biz.live.bizmodule.RIJScreenCapRoomBizModuleBuilder
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import java.time.Duration

/**
 * The screen-capture room, as the prepare page's screen tab (LivePrepareTypeTabModule) and start (StartLiveModule
 * .goToScreenLiveRoom) open it; the start is held back while the float window may not be drawn.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenCapRoomTest {
    @get:Rule
    val anchor = AnchorRoomStart()

    /**
     * The dialogs here carry an empty tag. findFragmentByTag returns the most recently added
     * fragment with that tag, or null when none is showing.
     */
    private fun lastDialog(prepare: RIJLivePrepareActivity): CustomizedDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return prepare.supportFragmentManager.findFragmentByTag("") as CustomizedDialog?
    }

    @Test
    fun theScreenTabsStartOpensTheScreenCapRoomOnlyOnceTheFloatWindowIsAllowed() {
        val prepare = anchor.openPrepare().get()
        val context = (prepare.fragment as LivePrepareFragment).livePrepareBizContext
        // The page is not touched until all three conditions hold, so clicks do not race the
        // page's own setup.
        idleUntil { LiveSDK.userEngine.avInitSuccess() && context.protocolChecked && context.coverInfo != null }
        val page = prepare.fragment.view!!
        page.findViewById<View>(R.id.tv_pc_live_tab).performClick()
        // the screen tab asks for the float window at once
        lastDialog(prepare)!!.dismiss()
        page.findViewById<View>(R.id.orientation_portrait_layout).performClick()

        // refused: the start asks again and the prepare page stays
        page.findViewById<View>(R.id.start_live_btn).performClick()
        // The refused start shows the float-permission text again, rather than a different dialog.
        assertEquals(prepare.getString(R.string.float_permission_msg),
            lastDialog(prepare)!!.view!!.findViewById<TextView>(R.id.dialog_msg_text).text.toString())
        assertFalse(prepare.isFinishing)
        // The prepare page launched nothing, so the room was not opened.
        assertNull(shadowOf(prepare).nextStartedActivity)

        ShadowSettings.setCanDrawOverlays(true)
        // past the start's 2 s repeat window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Time passes on both the looper's clock (3 s) and the wall clock (2.1 s), clearing the 2
        // s window whichever clock it is measured on.
        Thread.sleep(2_100)
        // start returns the intent the prepare page launched for the room.
        val room = anchor.start(prepare)
        assertEquals(RIJScreenCapRoomActivity::class.java.name, room.component?.className)
        // The default is true, so a missing extra fails the check just as landscape would;
        // portrait was chosen.
        assertFalse(room.getBooleanExtra("screen_choose_landscape", true))

        val roomPage = Robolectric.buildActivity(RIJScreenCapRoomActivity::class.java, room).setup().get()
        // The boot modules must be the screen-capture set, not the ordinary anchor set.
        assertTrue(roomPage.fragment.bootBizModules is RIJScreenCapRoomBizModuleBuilder.RIJAnchorScreenCapBootModules)
        val root = roomPage.fragment.view!!
        // the mute, notification and privacy switches and the capture's background replace their slots
        for (slot in listOf(R.id.operate_screen_cap_mute, R.id.operate_screen_cap_notification,
                R.id.operate_screen_cap_privacy, R.id.screen_cap_background)) {
            // Each replaced slot's id is gone from the tree, so findViewById returns null.
            assertNull(root.findViewById<View>(slot))
        }
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.screen_cap_video_background).visibility)

        // the privacy switch turns the background to privacy mode
        val bar = root.findViewById<ViewGroup>(R.id.anchor_operate_bar)
        (0 until bar.childCount).map { bar.getChildAt(it) }
            .single { it.contentDescription == roomPage.getString(R.string.screen_cap_privacy_button_desc) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(roomPage.getString(R.string.privacy_mode_instruction_text),
            root.findViewById<TextView>(R.id.screen_cap_live_text).text.toString())
        // The anchor info view stays in the layout while privacy mode is on.
        assertNotNull(root.findViewById<View>(R.id.anchor_info_view))
    }
}
