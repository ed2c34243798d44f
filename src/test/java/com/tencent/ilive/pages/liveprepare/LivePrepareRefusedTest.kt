/*
 * Scripts the backend's prepare answers through wns.handlers. The handler reads the mutable
 * `answer` each time it runs, so reassigning the variable changes what the next PREPARE request
 * gets without registering a new handler. The first answer, 1004, must raise the auth dialog,
 * whose right button starts LiveAuthActivity. Pausing and resuming the page sends a second
 * PREPARE, and the 10001 answer must show its message in a dialog whose button finishes the page.
 */
package com.tencent.ilive.pages.liveprepare

import android.view.View
import android.widget.TextView
import com.tencent.ilive.authcomponent.LiveAuthActivity
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.dialog.R
import com.tencent.ilive.pages.room.AnchorRoomStart
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.PREPARE
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prepare request the backend refuses (PrepareModule): an anchor without real-name auth (1004) is offered the
 * auth page, and back from it the page prepares again; any other refusal shows its message, whose button closes the page.
 */
@RunWith(RobolectricTestRunner::class)
class LivePrepareRefusedTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    /**
     * Loops idleUntil until the tag resolves to a CustomizedDialog, so posted main-thread work
     * runs before the lookup succeeds; if idleUntil gives up while the dialog is still null, the
     * `!!` fails the test.
     */
    private fun dialogOf(page: RIJLivePrepareActivity, tag: String): CustomizedDialog {
        var dialog: CustomizedDialog? = null
        idleUntil {
            dialog = page.supportFragmentManager.findFragmentByTag(tag) as CustomizedDialog?
            dialog != null
        }
        return dialog!!
    }

    @Test
    fun aRefusedPrepareOffersTheAuthPageOrShowsTheRefusalWhoseButtonClosesThePage() {
        var answer = PrepareRsp().apply { ret = 1004; msg = "auth first" }
        // The lambda captures the variable `answer`, not its current value, so the reassignment
        // further down takes effect for the next request.
        wns.handlers[PREPARE] = { forward(answer) }
        val controller = anchor.openPrepare()
        val page = controller.get()

        val auth = dialogOf(page, "authDialog")
        auth.view!!.findViewById<View>(R.id.dialog_right_btn).performClick()
        assertEquals(LiveAuthActivity::class.java.name, shadowOf(page).nextStartedActivity.component?.className)

        answer = PrepareRsp().apply { ret = 10001; msg = "live closed for this account" }
        // Resuming the page is what sends the second PREPARE, which now gets the 10001 answer.
        controller.pause().resume() // back from the auth page
        val refusal = dialogOf(page, "")
        assertEquals("live closed for this account",
            refusal.view!!.findViewById<TextView>(R.id.dialog_msg_text_without_title).text.toString())
        // Exactly two PREPARE commands: one from opening the page and one from the resume, so the
        // refusal dialog answers a fresh request.
        assertEquals(2, wns.commands.count { it == PREPARE })
        refusal.view!!.findViewById<View>(R.id.dialog_right_btn).performClick()
        assertTrue(page.isFinishing)
    }
}
