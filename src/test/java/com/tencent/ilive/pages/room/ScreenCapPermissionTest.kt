/*
 * Drives an anchor from the prepare page's screen tab into the screen-capture room, then refuses
 * the screen-recording request and checks the room's exit dialog. The wns handlers are set before
 * the prepare page opens, so the enter and TRTC-parameter commands already have replies when the
 * room starts. The test collects started activities until it finds the capture request, runs that
 * request activity, and hands it a cancelled result. It then reads the message of every fragment
 * tagged "room_err_exit".
 */
package com.tencent.ilive.pages.room

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.ilive.anchor.R
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.ENTER
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.TRTC_PARAMS
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.kandian.biz.live.activity.RIJScreenCapRoomActivity
import com.tencent.now.wns.proxy.proto.Proxy
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.EnterRoomParamGetRsp
import com.tencent.trtc.TRTCScreenCaptureActivity
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings

/**
 * The screen-capture room's capture asks the user for the screen recording (the TRTC stand-in's request page); a
 * refusal reaches TRTCScreenCapModule, which shows its exit dialog with the refusal's code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class ScreenCapPermissionTest {
    /**
     * The rule supplies openPrepare and start, which the test calls in that order, and owns the
     * wns whose handlers answer commands by key.
     */
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    @Test
    fun aRefusedScreenRecordingShowsTheRoomsExitDialog() {
        // ENTER gets the bytes of an empty ForwardRsp, so entry receives a default reply rather
        // than none.
        wns.handlers[ENTER] = { Proxy.ForwardRsp.getDefaultInstance().toByteArray() }
        // forward wraps the EnterRoomParamGetRsp into a reply, giving the room a signature and a
        // stream id before capture is requested.
        wns.handlers[TRTC_PARAMS] = { forward(EnterRoomParamGetRsp().apply { trtcSig = "sig42"; streamId = "stream42" }) }
        // Overlays are allowed from the start, so the float-window check does not hold back the
        // room's start.
        ShadowSettings.setCanDrawOverlays(true)
        val prepare = anchor.openPrepare().get()
        val page = prepare.fragment.view!!
        page.findViewById<View>(R.id.tv_pc_live_tab).performClick()
        // Lets the tab switch settle before portrait is chosen on the same page.
        shadowOf(Looper.getMainLooper()).idle()
        page.findViewById<View>(R.id.orientation_portrait_layout).performClick()
        val room = Robolectric.buildActivity(RIJScreenCapRoomActivity::class.java, anchor.start(prepare)).setup().get()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var ask: Intent? = null
        // idleUntil repeats this until it returns true. Each pass drains nextStartedActivity and
        // drops intents for other activities until the capture request turns up.
        idleUntil {
            ask = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == TRTCScreenCaptureActivity::class.java.name }
            ask != null
        }
        val request = Robolectric.buildActivity(TRTCScreenCaptureActivity::class.java, ask).setup().get()
        // Answers the request's own startActivityForResult with RESULT_CANCELED and no data, which
        // is the refusal.
        shadowOf(request).receiveResult(shadowOf(request).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        // Runs the refusal's callbacks so the exit dialog is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // Collects every fragment with the exit tag, so the assertion message can list all their
        // texts if none matches.
        val messages = room.supportFragmentManager.fragments.filter { it.tag == "room_err_exit" }
            .map { (it as DialogFragment).view!!.findViewById<TextView>(R.id.dialog_msg_text_without_title).text.toString() }
        // Only the message's start and its code suffix are fixed, with the code in full-width
        // parentheses.
        assertTrue(messages.toString(), messages.any { it.startsWith("用户未同意录屏权限") && it.endsWith("（-1308）") })
    }
}
