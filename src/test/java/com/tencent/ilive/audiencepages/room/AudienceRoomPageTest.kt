package com.tencent.ilive.audiencepages.room

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.google.protobuf.ByteString
import com.google.protobuf.nano.MessageNano
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.audiencepages.room.events.PlayerStateEvent
import com.tencent.ilive.audiencepages.room.events.PlayerStateEvent.PlayerState
import com.tencent.ilive.dialog.CustomizedDialog
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.biz.live.util.LiveInfoRepository
import com.tencent.now.wns.proxy.proto.Proxy
import com.tencent.trpcprotocol.ilive.common.iliveStreamControl.nano.GetLiveStreamsRsp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The audience room opens through LiveSDK.enterLive, as the app's room links open it, with its components placed. */
@RunWith(RobolectricTestRunner::class)
class AudienceRoomPageTest {
    private val wns = FakeWnsServer()

    /** A user reaches a room only after the agreement, whose initializers start the app's WNS tracing. */
    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() {
        wns.close()
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    private fun openRoom(signedIn: Boolean = false): RIJAudienceRoomActivity {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        // the live login that the app buys with the account's sig before it opens a room (LiveJumpUtils)
        if (signedIn) HostLoginImp.initLoginData(LiveInfoRepository.LiveLoginInfo("1001", "sig"))
        LiveSDK.enterLive(app, EnterRoomConfig().apply { roomId = 42L })
        val started = shadowOf(app).nextStartedActivity
        assertEquals(RIJAudienceRoomActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(RIJAudienceRoomActivity::class.java, started).setup().get()
    }

    @Test
    fun theRoomOpensWithItsComponentsPlaced() {
        val page = openRoom()
        val root = page.fragment.view!!
        // the chat list, share, gift and landscape bar components replace their slots
        assertNotNull(root.findViewById(com.tencent.ilive.audience.R.id.chat_list_view))
        assertTrue(root.findViewById<View>(com.tencent.ilive.audience.R.id.chat_list_slot) == null)
    }

    @Test
    fun aRoomThatCanNotBeEnteredShowsTheErrorAndItsButtonClosesThePage() {
        val page = openRoom()
        // no host login here: the SDK's login fails, and the page tells so
        var dialog: DialogFragment? = null
        val end = System.currentTimeMillis() + 10_000
        while (dialog == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            dialog = page.supportFragmentManager.findFragmentByTag("room_err_exit") as DialogFragment?
        }
        assertNotNull(dialog)
        (dialog as CustomizedDialog).view!!.findViewById<View>(com.tencent.ilive.dialog.R.id.dialog_right_btn).performClick()
        assertTrue(page.isFinishing)
    }

    private fun forward(body: MessageNano): ByteArray =
        Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(MessageNano.toByteArray(body))).build().toByteArray()

    /** Opens the room with the SDK's login answered and the room's streams answered by [streams]; returns the player states. */
    private fun enterRoomWithStreams(streams: GetLiveStreamsRsp): Pair<RIJAudienceRoomActivity, List<PlayerStateEvent>> {
        wns.handlers["ilive.commproxy.trpc.ilive-login_svr-login_svr-Login"] = {
            forward(LoginReply().apply {
                accountBaseInfo = AccountBaseInfo().apply { uid = 777; tinyid = 888; businessUid = "1001" }
                tickets = TicketInfo().apply { authKey = "0A0B" }
            })
        }
        // the answer waits until the states are observed: a fast machine enters the room while the page is set up
        val observed = CountDownLatch(1)
        wns.handlers[STREAMS] = { observed.await(10, TimeUnit.SECONDS); forward(streams) }
        val page = openRoom(signedIn = true)
        val states = ArrayList<PlayerStateEvent>()
        page.fragment.bootBizModules.moduleEvent.observe(PlayerStateEvent::class.java, Observer { states.add(it) })
        observed.countDown()
        val end = System.currentTimeMillis() + 10_000
        while (states.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        return page to states
    }

    @Test
    fun aRoomWhoseStreamsAreRefusedReportsAPlayError() {
        val (_, states) = enterRoomWithStreams(GetLiveStreamsRsp().apply { code = 1001; message = "no live" })

        assertEquals(listOf(PlayerState.PLAY_ERROR), states.map { it.playerState })
        assertEquals(1001, states.single().errCode)
    }

    private companion object {
        const val STREAMS = "ilive.commproxy.trpc.ilive-ilive_stream_control-ilive_stream_control-GetLiveStreams"
    }
}
