package com.tencent.ilive.pages.room

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.protobuf.ByteString
import com.google.protobuf.nano.MessageNano
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService
import com.tencent.falco.base.libapi.generalinfo.InfoConfiguration
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.anchor.R
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilive.pages.liveprepare.LivePrepareFragment
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo
import com.tencent.ilivesdk.startliveservice.nano.PrepareRsp
import com.tencent.ilivesdk.startliveservice.nano.RoomInfo
import com.tencent.ilivesdk.startliveservice.nano.SetRsp
import com.tencent.ilivesdk.trtcservice.LightAssetsServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.signInAsVisitor
import com.tencent.kandian.repo.proto.account.accountLogin.LoginResponse
import com.tencent.kandian.repo.proto.account.accountLogin.LoginSig
import com.tencent.mobileqq.pb.ByteStringMicro
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJAnchorRoomActivity
import com.tencent.kandian.biz.live.activity.RIJLivePrepareActivity
import com.tencent.kandian.biz.live.preparelive.PrepareLive
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.biz.live.util.LiveInfoRepository
import com.tencent.kandian.idleUntil
import com.tencent.now.wns.proxy.proto.Proxy
import com.tencent.protobuf.mediaLogic4opensdk.nano.ChangeAnchorStatusRsp
import com.tencent.trpcprotocol.ilive.chat_room_svr.chat_room_svr.nano.EnterRoomParamGetRsp
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The anchor's room, opened as the app opens it: the signed-in anchor's live entry (PrepareLive) starts the media
 * SDK (TRTC with the preview, after the Light SDK's download) and the prepare page, whose prepare answer gives the
 * room; its start button's start answer opens the room page (StartLiveModule.goToCameraLiveRoom), in the prepare page's
 * orientation.
 * A test's rule: it holds the test's app WNS server ([wns]) and Light SDK download, agrees to the privacy policy before
 * the test, and closes both and lets the live SDK go after it.
 */
class AnchorRoomStart : ExternalResource() {
    val wns = FakeWnsServer()
    private val light = LightAssetsServer()

    override fun before() = wns.agreeToPolicy()

    override fun after() {
        wns.close()
        light.close()
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    fun startLive(): RIJAnchorRoomActivity {
        val room = start(openPrepare().get())
        assertEquals(RIJAnchorRoomActivity::class.java.name, room.component?.className)
        return Robolectric.buildActivity(RIJAnchorRoomActivity::class.java, room).setup().get()
    }

    /** The started live's room once entered: the room server takes the entry, the chat room server gives the TRTC
     * parameters, and the live start (0x5001) that follows the TRTC entry is answered. */
    fun enterRoom(): RIJAnchorRoomActivity {
        wns.handlers[ENTER] = { Proxy.ForwardRsp.getDefaultInstance().toByteArray() }
        wns.handlers[TRTC_PARAMS] = {
            forward(EnterRoomParamGetRsp().apply { trtcSig = "sig42"; streamId = "stream42"; trtcStr = "biz42" })
        }
        wns.handlers[START_AV] = { forward(ChangeAnchorStatusRsp()) }
        val page = startLive()
        idleUntil { wns.commands.contains(START_AV) }
        return page
    }

    /**
     * The signed-in anchor's live entry up to its prepare page; a test may answer [PREPARE] itself first. The live login
     * is taken before, or, for the first entry after the app's visitor sign-in ([signIn]), by the entry itself.
     */
    fun openPrepare(signIn: Boolean = false): ActivityController<RIJLivePrepareActivity> {
        wns.handlers[LOGIN] = {
            forward(LoginReply().apply {
                accountBaseInfo = AccountBaseInfo().apply { uid = 777; tinyid = 888; businessUid = "1001" }
                tickets = TicketInfo().apply { authKey = "0A0B" }
            })
        }
        if (PREPARE !in wns.handlers) wns.handlers[PREPARE] = {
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
        // the app's live app id is a placeholder in the tree; the chat room server's requests take it as a number
        (MiniSDK.getService(AppGeneralInfoService::class.java) as InfoConfiguration).setAppId("1400")
        light.startVideoSdk()
        if (signIn) {
            // the live login data the app buys with the account's sig (HostLoginImp)
            wns.handlers[TEMP_LOGIN] = {
                LoginResponse().apply { login_sig.set(LoginSig().apply { sig.set(ByteStringMicro.copyFromUtf8("biz")) }) }.toByteArray()
            }
            wns.signInAsVisitor()
        } else {
            // the live login the app buys with the account's sig (HostLoginImp)
            HostLoginImp.initLoginData(LiveInfoRepository.LiveLoginInfo("1001", "sig"))
            LiveSDK.userEngine.enginLogic.tryToRefreshLogin()
            idleUntil { LiveSDK.userEngine.loginSuccess() }
        }

        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrepareLive.openPreview() // the "+" dialog's live entry: the media init, then the prepare page
        return Robolectric.buildActivity(RIJLivePrepareActivity::class.java, shadowOf(caller).nextStartedActivity).setup()
    }

    /** Once the prepare answer gave the room, its cover and agreement, the start button; the room page it opens. */
    fun start(prepare: RIJLivePrepareActivity): Intent {
        val context = (prepare.fragment as LivePrepareFragment).livePrepareBizContext
        idleUntil { LiveSDK.userEngine.avInitSuccess() && context.protocolChecked && context.coverInfo != null }
        assertEquals(42L, context.roomId)

        prepare.fragment.view!!.findViewById<View>(R.id.start_live_btn).performClick()
        idleUntil { prepare.isFinishing } // the start's answer opens the room in place of the prepare page
        val room = shadowOf(prepare).nextStartedActivity
        assertEquals(42L, room.getLongExtra("roomid", 0))
        return room
    }

    companion object {
        const val LOGIN = "ilive.commproxy.trpc.ilive-login_svr-login_svr-Login"
        const val TEMP_LOGIN = "trpc://trpc.tkdcity.account_login.AccountLogin/LoginTemporary"
        const val PREPARE = "ilive.commproxy.cmd.0x5e1_0x1"
        const val START = "ilive.commproxy.cmd.0x5e1_0x2"
        const val ENTER = "ilive.commproxy.trpc.ilive-ilive_room_dispatch-ilive_room_dispatch-EnterRoom"
        const val TRTC_PARAMS = "ilive.commproxy.trpc.ilive-chat_room_svr-ChatRoomSvr-EnterRoomParamGet"
        const val USER_INFO = "ilive.commproxy.cmd.0x4013_0x9"
        const val START_AV = "ilive.commproxy.cmd.0x5001_0x13"

        fun forward(body: MessageNano): ByteArray =
            Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(body))).build().toByteArray()
    }
}
