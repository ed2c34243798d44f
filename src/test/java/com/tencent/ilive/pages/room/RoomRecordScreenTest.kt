package com.tencent.ilive.pages.room

import android.app.Activity
import android.compat.Compatibility
import android.content.Intent
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.os.Binder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.tencent.ilive.anchor.R as AnchorR
import com.tencent.ilive.operatemorecomponent.ItemModel
import com.tencent.ilive.recordcomponent.R
import com.tencent.ilive.uicomponent.operatemorecomponent.R as MoreR
import com.tencent.kandian.biz.live.activity.RIJAnchorRoomActivity
import com.tencent.now.wns.proxy.proto.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The anchor room's screen record (RecordScreenModule): the "more" sheet's record item opens the record dialog, which
 * asks for the screen capture (a refused one records nothing); once granted, its start counts down 3-2-1, then records
 * the screen (REC mark, a virtual display, the item shows "recording") until the item is tapped again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class RoomRecordScreenTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    @Before
    fun allowProjection() {
        // The app targets SDK 29: a projection's display needs no callback registered first (that change comes with 34),
        // while Robolectric's default answers every change as enabled.
        Compatibility.setOverrides(Compatibility.ChangeConfig(emptySet(), setOf(MEDIA_PROJECTION_REQUIRES_CALLBACK)))
    }

    @After
    fun tearDown() {
        Compatibility.clearOverrides()
    }

    /** Opens the room's "more" sheet and gives its record item; taps it when [tap], else closes the sheet. */
    private fun recordItem(page: RIJAnchorRoomActivity, tap: Boolean = false): ItemModel {
        val layout = LayoutInflater.from(page).inflate(AnchorR.layout.portrait_entertainment_room_layout_root, null)
        val slotAt = layout.findViewById<ViewGroup>(AnchorR.id.anchor_operate_bar).indexOfChild(layout.findViewById(AnchorR.id.operate_more_slot))
        val bar = page.fragment.view!!.findViewById<ViewGroup>(AnchorR.id.anchor_operate_bar)
        (bar.getChildAt(slotAt) as ImageView).performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.supportFragmentManager.findFragmentByTag("operate_more_dialog") as DialogFragment
        val grid = sheet.view!!.findViewById<GridView>(MoreR.id.anchor_more_grid)
        val at = (0 until grid.adapter.count).single { (grid.adapter.getItem(it) as ItemModel).mText == "录屏" }
        val item = grid.adapter.getItem(at) as ItemModel
        if (tap) grid.performItemClick(grid.adapter.getView(at, null, grid), at, at.toLong()) else sheet.dismiss()
        ShadowLooper.idleMainLooper()
        return item
    }

    /** The record dialog the item opened, once it asked for the screen capture; the answer given to that ask. */
    private fun answerCapture(page: RIJAnchorRoomActivity, resultCode: Int, data: Intent?): DialogFragment {
        val dialog = page.supportFragmentManager.findFragmentByTag("record_screen_dialog") as DialogFragment
        val ask = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(ask.intent, resultCode, data)
        ShadowLooper.idleMainLooper()
        return dialog
    }

    private fun recordDisplays(page: Activity) =
        page.getSystemService(DisplayManager::class.java).displays.count { it.name == "RecordScreenModule" }

    @Test
    fun theRecordItemsDialogCountsDownThenRecordsTheScreenUntilTheItemIsTappedAgainAndARefusedCaptureRecordsNothing() {
        // one room start a JVM: the room SDK's state stays after a test
        val page = anchor.enterRoom()
        recordItem(page, tap = true)
        answerCapture(page, Activity.RESULT_CANCELED, null)
        assertNull(page.supportFragmentManager.findFragmentByTag("record_screen_dialog"))
        assertEquals(View.GONE, page.findViewById<View>(R.id.count_down_root).visibility)
        assertEquals(0, recordDisplays(page))
        assertEquals(MoreR.drawable.op_more_record_btn, recordItem(page).mImageId)

        recordItem(page, tap = true)
        // the system's grant: a projection token that takes every call
        val token = Binder()
        val projection = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, _ ->
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                android.os.IBinder::class.java -> token
                else -> null
            }
        } as IMediaProjection
        token.attachInterface(projection, "android.media.projection.IMediaProjection")
        val grant = Intent().putExtras(Bundle().apply { putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token) })
        val dialog = answerCapture(page, Activity.RESULT_OK, grant)

        dialog.view!!.findViewById<View>(R.id.dialog_operate_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("3", page.findViewById<TextView>(R.id.count_down_text).text.toString())
        assertEquals(0, recordDisplays(page))
        repeat(3) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) } // a tick a second
        assertEquals(View.GONE, page.findViewById<View>(R.id.count_down_root).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tencentlive_mark_view).visibility)
        assertEquals(1, recordDisplays(page))
        assertEquals(MoreR.drawable.op_btn_recording, recordItem(page).mImageId)

        recordItem(page, tap = true) // stops the record
        assertEquals(View.GONE, page.findViewById<View>(R.id.tencentlive_mark_view).visibility)
        assertEquals(0, recordDisplays(page))
        assertEquals(MoreR.drawable.op_more_record_btn, recordItem(page).mImageId)
    }

    private companion object {
        /** MediaProjection's MEDIA_PROJECTION_REQUIRES_CALLBACK. */
        const val MEDIA_PROJECTION_REQUIRES_CALLBACK = 269849258L
    }
}
