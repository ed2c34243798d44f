/*
 * Drives the anchor room through the AnchorRoomStart rule. The rule's wns fake answers each
 * command name with the handler the test puts in wns.handlers, and records the command names it is
 * sent. openFromMore finds the more button through the operate bar's child index, opens the more
 * sheet, taps the grid item with the given text, and waits until the dialog fragment with the
 * given tag has a view. The one test sets each handler before the dialog or tab that asks for it,
 * then reads the rows, counts and toasts that result.
 */
package com.tencent.ilive.pages.room

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.GridView
import android.widget.HeaderViewListAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.ilive.anchor.R as AnchorR
import com.tencent.ilive.operatemorecomponent.ItemModel
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.ilive.roomadminlistcomponent.R
import com.tencent.kandian.biz.live.activity.RIJAnchorRoomActivity
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.AdminDetail
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetBannedChatUserRsp
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.GetKickOutUserRsp
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.ListRoomAdminRsp
import com.tencent.trpcprotocol.ilive.iliveRoomAdminSvr.iliveRoomAdminSvr.nano.RoomUserInfo
import com.tencent.kandian.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/**
 * The anchor room's moderation as the anchor reaches it from the room's "more" sheet (OperateMoreModule): the admin
 * list (RoomAdminModule) shows the room's admins as the supervision service gives them, the supervision history
 * (SupervisionHistoryModule) its banned and removed viewers, each once when a tab is tapped again before its answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class RoomModerationTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    /** Taps the room's "more" button, then the sheet's item of that text; answers the dialog the item opens. */
    private fun openFromMore(page: RIJAnchorRoomActivity, item: String, tag: String): View {
        // the more button takes its slot's place in the operate bar
        val layout = LayoutInflater.from(page).inflate(AnchorR.layout.portrait_entertainment_room_layout_root, null)
        // The slot's index comes from a detached inflation of the same root layout. The live bar
        // of the entered page is then read at that index.
        val slotAt = layout.findViewById<ViewGroup>(AnchorR.id.anchor_operate_bar).indexOfChild(layout.findViewById(AnchorR.id.operate_more_slot))
        val bar = page.fragment.view!!.findViewById<ViewGroup>(AnchorR.id.anchor_operate_bar)
        (bar.getChildAt(slotAt) as ImageView).performClick()
        ShadowLooper.idleMainLooper()
        // The !! fails the test at once if the more button did not open the sheet.
        val sheet = page.supportFragmentManager.findFragmentByTag("operate_more_dialog")!!
        val grid = sheet.view!!.findViewById<GridView>(com.tencent.ilive.uicomponent.operatemorecomponent.R.id.anchor_more_grid)
        // single fails the test if no grid item, or more than one, carries that text.
        val at = (0 until grid.adapter.count).single { (grid.adapter.getItem(it) as ItemModel).mText == item }
        // performItemClick needs a row view, so the adapter builds one for that position.
        grid.performItemClick(grid.adapter.getView(at, null, grid), at, at.toLong())
        var dialog: DialogFragment? = null
        // The fragment is looked up again on each pass, because it is added, and gets its view,
        // only after the item click's work has run on the looper.
        idleUntil {
            dialog = page.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            dialog?.view != null
        }
        return dialog!!.view!!
    }

    @Test
    fun theAdminListShowsTheRoomsAdminsAndTheHistoryTheBannedViewersAndARefusedQueryOfTheRemovedOnes() {
        // Set before enterRoom so the admin query made when the list opens gets this answer. An
        // adminLimit of 5 and two admins should produce the header text ending in 2/5.
        wns.handlers[ADMINS] = {
            forward(ListRoomAdminRsp().apply {
                adminLimit = 5
                admins = arrayOf(AdminDetail().apply { uid = 301; nickname = "Amy" }, AdminDetail().apply { uid = 302; nickname = "Bo" })
            })
        }
        val page = anchor.enterRoom()
        val list = openFromMore(page, "管理员", "RoomAdminListComponentImpl")
        // Rows are read only once the list view is visible, after the admin answer has been
        // applied.
        idleUntil { list.findViewById<View>(R.id.listview).visibility == View.VISIBLE }
        val rows = list.findViewById<ListView>(R.id.listview)
        val admins = (rows.adapter as HeaderViewListAdapter).wrappedAdapter // the list's pull header and footer aside
        // Each row view is built by the wrapped adapter, and its R.id.sup text is read in adapter
        // order.
        val nicks = (0 until admins.count).map {
            admins.getView(it, null, rows).findViewById<TextView>(R.id.sup).text.toString()
        }
        assertEquals(listOf("Amy", "Bo"), nicks)
        assertEquals("管理员 2/5", list.findViewById<TextView>(R.id.room_admins_count_text_view).text.toString())
        // The admin dialog is dismissed, and the looper drained, before the history dialog is
        // opened from the same sheet.
        page.supportFragmentManager.findFragmentByTag("RoomAdminListComponentImpl").let { (it as DialogFragment).dismiss() }
        ShadowLooper.idleMainLooper()

        wns.handlers[BANNED] = {
            forward(GetBannedChatUserRsp().apply { isEnd = 1; userList = arrayOf(RoomUserInfo().apply { uid = 401; nickName = "Cat" }) })
        }
        // In the history view, child 0 is the tab row and child 1 is the records list. The tab
        // row's children 0 and 1 are the banned tab and the removed tab tapped below.
        val history = openFromMore(page, "管理记录", "SupervisionHistoryComponentImpl") as ViewGroup
        val records = history.getChildAt(1) as ListView
        // The banned answer arrives asynchronously, so the count is polled until the one row is
        // there.
        idleUntil { records.adapter.count == 1 }
        val row = records.adapter.getView(0, null, records) as ViewGroup
        assertEquals("Cat", (row.getChildAt(0) as TextView).text.toString())

        // the removed viewers' tab: the backend refuses
        wns.handlers[KICKED] = { forward(GetKickOutUserRsp().apply { ret = 1001; errMsg = "busy" }) }
        // Toasts are reset so the next wait and check see only the toast raised by this refusal.
        ShadowToast.reset()
        (history.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("获取列表失败", ShadowToast.getTextOfLatestToast())
        // After the refused query the list is empty, so the banned row from the earlier tab does
        // not linger.
        assertEquals(0, records.adapter.count)

        // the banned viewers' tab tapped twice before its answer comes: the viewer is listed once
        val asked = wns.commands.count { it == BANNED }
        val banned = (history.getChildAt(0) as ViewGroup).getChildAt(0)
        banned.performClick()
        banned.performClick()
        // asked holds the BANNED count from before the taps. This wait ends only once both taps'
        // requests have been sent and at least one row is shown.
        idleUntil { wns.commands.count { it == BANNED } == asked + 2 && records.adapter.count > 0 }
        // A further wait of up to three seconds gives a duplicate row time to appear before the
        // count is checked as exactly one.
        idleUntil(seconds = 3) { records.adapter.count > 1 }
        assertEquals(1, records.adapter.count)
    }

    companion object {
        /**
         * The command names the wns fake is keyed by. Each handler in the test answers the request
         * sent under that name, and wns.commands is counted against them.
         */
        const val ADMINS = "ilive.commproxy.trpc.ilive-ilive_room_admin_svr-ilive_admin_svr-ListRoomAdmin"
        const val BANNED = "ilive.commproxy.trpc.ilive-ilive_room_admin_svr-ilive_admin_svr-GetBannedChatUser"
        const val KICKED = "ilive.commproxy.trpc.ilive-ilive_room_admin_svr-ilive_admin_svr-GetKickOutUser"
    }
}
