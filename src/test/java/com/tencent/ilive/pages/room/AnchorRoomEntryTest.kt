package com.tencent.ilive.pages.room

import android.app.ActivityManager
import android.os.Debug
import android.widget.TextView
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.ENTER
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.START_AV
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.TRTC_PARAMS
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.USER_INFO
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.now.wns.proxy.proto.Proxy
import com.tencent.protobuf.mediaLogic4opensdk.nano.ChangeAnchorStatusRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.EnterRoomParamGetRsp
import com.tencent.kandian.idleUntil
import melvoto.nano.BatchGetUserInfosRsp
import melvoto.nano.UserTlvInfo
import melvoto.nano.tlv
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * The anchor room's accepted entry (RoomBootBizModules): the chat room server's TRTC parameters, the TRTC entry and the
 * live start, the anchor info and the live monitor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class AnchorRoomEntryTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    private val wns = anchor.wns

    @Test
    fun theEnteredRoomGoesLiveInTheRoomsTRTCRoomAndShowsItsAnchorAndLiveTime() {
        wns.handlers[ENTER] = { Proxy.ForwardRsp.getDefaultInstance().toByteArray() }
        wns.handlers[TRTC_PARAMS] = {
            forward(EnterRoomParamGetRsp().apply { trtcSig = "sig42"; streamId = "stream42"; trtcStr = "biz42" })
        }
        wns.handlers[USER_INFO] = {
            forward(BatchGetUserInfosRsp().apply {
                infos = arrayOf(UserTlvInfo().apply {
                    uid = 777
                    tlvs = arrayOf(tlv().apply { tid = 1; strValue = "Anchor 777".toByteArray() })
                })
            })
        }
        wns.handlers[START_AV] = { forward(ChangeAnchorStatusRsp()) }
        val page = anchor.startLive()
        val root = page.fragment.view!!

        // the entered room's TRTC parameters come from the chat room server; TRTC takes its signature (the stand-in
        // refuses an entry without one) and the room's live start (0x5001) follows the TRTC entry
        idleUntil { wns.commands.contains(START_AV) }
        assertTrue(wns.commands.indexOf(TRTC_PARAMS) in wns.commands.indexOf(ENTER)..wns.commands.indexOf(START_AV))
        // the anchor info case names the anchor as the user info service gives it
        val name = root.findViewById<TextView>(com.tencent.ilive.uicomponent.anchorinfocomponent.R.id.tv_nick_name)
        idleUntil { name.text == "Anchor 777" }
        assertEquals("Anchor 777", name.text)
        // the live monitor shows the time since the entry
        idleUntil { root.findViewById<TextView>(com.tencent.ilive.anchorlivemonitorcomponent.R.id.record_text) != null }
        val liveTime = root.findViewById<TextView>(com.tencent.ilive.anchorlivemonitorcomponent.R.id.record_text)
        assertTrue(liveTime.text.startsWith("00:00:"))
        assertNull(page.supportFragmentManager.findFragmentByTag("room_err_exit"))
    }

    /** The live monitor reads the app's memory each tick; a device answers one entry a pid, Robolectric null. */
    @Implements(ActivityManager::class)
    class ProcessMemory : ShadowActivityManager() {
        @Implementation
        protected fun getProcessMemoryInfo(pids: IntArray): Array<Debug.MemoryInfo> = Array(pids.size) { Debug.MemoryInfo() }
    }
}
