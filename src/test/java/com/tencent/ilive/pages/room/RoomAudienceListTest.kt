/*
 * A Robolectric test of the anchor room's audience list, driven through the AnchorRoomStart rule,
 * whose wns answers each command from a handler keyed by the command string. Handlers are set for
 * the user list page, the gift rank, batch user info and the room message pull before enterRoom.
 * The test then polls with idleUntil while the looper's clock runs. The count and rank heads are
 * checked first, then a pushed user entry released through an AtomicBoolean, then the mini card
 * opened by tapping a head.
 */
package com.tencent.ilive.pages.room

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.tencent.ilive.minisdk.RoomServicesTest
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.USER_INFO
import com.tencent.ilive.pages.room.AnchorRoomStart.Companion.forward
import com.tencent.ilive.roomaudiencecomponent.R
import com.tencent.ilive.uicomponent.minicardcomponent.dialog.AbsMiniCardDialog
import com.tencent.ilive.uicomponent.roomaudienceui.adapter.AudienceTop3Adapter
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr
import com.tencent.protobuf.iliveRoomsvr.nano.GetUserListPagedRsp
import com.tencent.protobuf.iliveRoomsvr.nano.UserInfo
import com.tencent.protobuf.iliveRoomsvr.nano.UserList
import com.tencent.protobuf.newRoomsvrPushmsg1.nano.PushUserEnterRoom
import melvoto.nano.BatchGetUserInfosRsp
import melvoto.nano.UserTlvInfo
import melvoto.nano.tlv
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import telmedor.nano.QueryVIPRankNormalNewRsp
import telmedor.nano.UserNormalVipInfo
import telmedor.nano.VIPRankProto
import java.util.concurrent.atomic.AtomicBoolean
import com.tencent.protobuf.newRoomsvrPushmsg1.nano.UserInfo as PushedUser
import com.tencent.protobuf.newRoomsvrPushmsg1.nano.UserList as PushedList
import com.tencent.kandian.idleUntil

/**
 * The anchor room's audience list (RoomAudienceModule over the room audience service): the room's first page of users
 * gives the count (the anchor's own entry left out), the gift rank the top heads; a user's entry pushed in the room
 * raises the count, and a tapped head opens that user's mini card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class RoomAudienceListTest {
    @get:Rule
    val anchor = AnchorRoomStart()
    /**
     * The handlers are set on the rule's own wns, so the room entered by anchor.enterRoom is
     * answered by them.
     */
    private val wns = anchor.wns

    @Test
    fun theListShowsTheCountAndTheRankHeadsAPushedEntryRaisesTheCountAndATappedHeadOpensTheUsersCard() {
        // The first page reports 26 users, including 777, who is the anchor per the rank's
        // anchorUin. The list shows 26 less the anchor's entry, which is 25.
        wns.handlers[LIST] = {
            forward(GetUserListPagedRsp().apply {
                isFinish = true
                userList = UserList().apply {
                    userNum = 26
                    userInfo = arrayOf(UserInfo().apply { uin = 777; nickName = "me" }, UserInfo().apply { uin = 501; nickName = "Amy" })
                }
            })
        }
        // 501 has 30 and 502 has 10, so the heads put 501 first even though the rank lists 502
        // first.
        wns.handlers[RANK] = {
            forward(VIPRankProto().apply {
                queryViprankNormalNewRsp = QueryVIPRankNormalNewRsp().apply {
                    anchorUin = 777
                    userVipInfos = arrayOf(UserNormalVipInfo().apply { userUin = 502; conNum = 10 },
                        UserNormalVipInfo().apply { userUin = 501; conNum = 30 })
                }
            })
        }
        // Each of 777, 501 and 502 gets two tlvs: tid 1 holds "user <id>", and tid 17 holds the id
        // followed by "0", e.g. "5010" for 501.
        wns.handlers[USER_INFO] = {
            forward(BatchGetUserInfosRsp().apply {
                infos = arrayOf(777L, 501L, 502L).map { id ->
                    UserTlvInfo().apply {
                        uid = id
                        tlvs = arrayOf(tlv().apply { tid = 1; strValue = "user $id".toByteArray() },
                            tlv().apply { tid = 17; strValue = "${id}0".toByteArray() })
                    }
                }.toTypedArray()
            })
        }
        // the room's pull brings user 503's entry once the test lets it
        val entering = AtomicBoolean(false)
        // getAndSet(false) adds the entry to one reply only; later pulls come back empty of it.
        // The pushed entry reports 27 users, which the list shows as 26 once the anchor is left
        // out.
        wns.handlers[PULL] = {
            val reply = RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42)
            if (entering.getAndSet(false)) {
                reply.addNonconstSpeedMsgInfo(RoomServicesTest.msg(200, 1, MessageNano.toByteArray(PushUserEnterRoom().apply {
                    op = 1
                    roomid = 42
                    userInfo = PushedUser().apply { uin = 503; nickName = "Cy" }
                    userList = PushedList().apply { userNum = 27 }
                })))
            }
            RoomServicesTest.forward(reply.build())
        }
        val page = anchor.enterRoom()
        val count = page.fragment.view!!.findViewById<TextView>(R.id.audience_number)
        val heads = (count.parent as ViewGroup).findViewById<RecyclerView>(R.id.recycle_view)

        // the anchor's own entry is left out of the count; the rank's users head the list, most given first
        // the looper's clock runs on: the room's pull waits 5 s between pulls
        idleUntil(stepMs = 200) { count.text == "25" && heads.childCount == 2 }
        assertEquals("25", count.text.toString())
        // The adapter data holds the rank's users in order of their totals: 501 (30) before 502
        // (10).
        assertEquals(listOf(501L, 502L), (heads.adapter as AudienceTop3Adapter).data.map { it.uin })
        assertEquals(2, heads.childCount)

        // user 503 enters: the pushed count, less the anchor
        entering.set(true)
        idleUntil(stepMs = 200) { count.text == "26" }
        assertEquals("26", count.text.toString())

        // Position 0 is 501, whose card is expected below.
        heads.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var card: AbsMiniCardDialog? = null
        // The card opens asynchronously, so the looper is stepped until a fragment tagged
        // "BasicMiniCardDialog" is found.
        idleUntil {
            card = page.supportFragmentManager.findFragmentByTag("BasicMiniCardDialog") as AbsMiniCardDialog?
            card != null
        }
        assertEquals(501L, card!!.mUiModel.clickedUid.uid)
    }

    /**
     * The command strings that key the wns handlers above; USER_INFO comes from AnchorRoomStart.
     */
    private companion object {
        const val LIST = "ilive.commproxy.cmd.0x7500_0x3"
        const val RANK = "ilive.commproxy.cmd.0x4007_0x5"
        const val PULL = "ilive.commproxy.trpc.ilive-room_msg_read_proxy_svr-room_msg_read_proxy_svr-PullMsgProxy"
    }
}
