package com.tencent.ilive.pages.room

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.protobuf.ByteString
import com.google.protobuf.nano.MessageNano
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp
import com.tencent.ilivesdk.startliveservice.nano.RoomInfo
import com.tencent.ilivesdk.startliveservice.nano.SetRsp
import com.tencent.ilivesdk.trtcservice.LightAssetsServer
import com.tencent.ilivesdk.trtcservice.LightAssetsServer.Companion.idleUntil
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJAnchorRoomActivity
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.biz.live.util.LiveInfoRepository
import com.tencent.now.wns.proxy.proto.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The anchor's room, opened as the app opens it: the signed-in anchor's live entry (PrepareLive) starts the media
 * SDK (TRTC with the preview, after the Light SDK's download) and the prepare page, whose prepare answer gives the
 * room; its start button's start answer opens the room page (StartLiveModule.goToCameraLiveRoom).
 */
@RunWith(RobolectricTestRunner::class)
class AnchorRoomPageTest {
    private val wns = FakeWnsServer()
    private val light = LightAssetsServer()

    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() {
        wns.close()
        light.close()
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    private fun forward(body: MessageNano): ByteArray =
        Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(body))).build().toByteArray()

    private fun startLive(): RIJAnchorRoomActivity {
        wns.handlers[LOGIN] = {
            forward(LoginReply().apply {
                accountBaseInfo = AccountBaseInfo().apply { uid = 777; tinyid = 888; businessUid = "1001" }
                tickets = TicketInfo().apply { authKey = "0A0B" }
            })
        }
        wns.handlers[PREPARE] = {
            forward(PrepareRsp().apply {
                info = RoomInfo().apply { id = 42; programId = "p42"; name = "my live"; logo = "http://127.0.0.1:1/cover_42.jpg" }
            })
        }
        wns.handlers[START] = { forward(SetRsp()) }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE)
        LiveInitializer().onCreate(app, app.packageName)
        light.startVideoSdk()
        // the live login the app buys with the account's sig (HostLoginImp)
        HostLoginImp.initLoginData(LiveInfoRepository.LiveLoginInfo("1001", "sig"))
        LiveSDK.userEngine.enginLogic.tryToRefreshLogin()
        idleUntil { LiveSDK.userEngine.loginSuccess() }

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrepareLive.openPreview() // the "+" dialog's live entry: the media init, then the prepare page
        val prepare = Robolectric.buildActivity(RIJLivePrepareActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        val context = (prepare.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { LiveSDK.userEngine.avInitSuccess() && context.protocolChecked && context.coverInfo != null }
        assertEquals(42L, context.roomId)

        prepare.fragment.view!!.findViewById<View>(R.id.start_live_btn).performClick()
        idleUntil { prepare.isFinishing } // the start's answer opens the room in place of the prepare page
        val room = shadowOf(prepare).nextStartedActivity
        assertEquals(RIJAnchorRoomActivity::class.java.name, room.component?.className)
        assertEquals(42L, room.getLongExtra("roomid", 0))
        return Robolectric.buildActivity(RIJAnchorRoomActivity::class.java, room).setup().get()
    }

    @Test
    fun theStartedLiveOpensTheAnchorRoomWithItsComponentsAndARefusedEntryClosesIt() {
        val page = startLive()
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

    private companion object {
        const val LOGIN = "ilive.commproxy.trpc.ilive-login_svr-login_svr-Login"
        const val PREPARE = "ilive.commproxy.cmd.0x5e1_0x1"
        const val START = "ilive.commproxy.cmd.0x5e1_0x2"
        const val ENTER = "ilive.commproxy.trpc.ilive-ilive_room_dispatch-ilive_room_dispatch-EnterRoom"
    }
}
