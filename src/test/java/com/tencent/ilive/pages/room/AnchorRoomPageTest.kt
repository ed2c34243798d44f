package com.tencent.ilive.pages.room

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.ilive.anchor.R
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.ENTER
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The anchor's room as the started live opens it (AnchorRoomStart), and a refused entry. */
@RunWith(RobolectricTestRunner::class)
class AnchorRoomPageTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    @Test
    fun theStartedLiveOpensTheAnchorRoomWithItsComponentsAndARefusedEntryClosesIt() {
        val page = anchor.startLive()
        val root = page.fragment.view!!
        // the chat list, the audience list and the close button replace their slots
        for (slot in listOf(R.id.chat_list_slot, R.id.audience_list_slot, R.id.room_close_slot)) {
            assertNull(root.findViewById<View>(slot))
        }
        assertNotNull(root.findViewById<TextView>(R.id.audience_number))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.anchor_portrait_view).visibility)

        // the room dispatch refuses the entry (no answer for EnterRoom: WNS error -1), and the room control module tells so
        var dialog: DialogFragment? = null
        idleUntil {
            dialog = page.supportFragmentManager.findFragmentByTag("room_err_exit") as DialogFragment?
            dialog != null
        }
        assertTrue(wns.commands.contains(ENTER))
        assertNotNull(dialog)
        (dialog as CustomizedDialog).view!!.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn).performClick()
        assertTrue(page.isFinishing)
    }
}
