/*
 * Opens room 42 through LiveSDK.enterLive, takes the activity intent that call starts and builds
 * it with Robolectric, then checks the room's landscape layout. The checks cover a pushed chat
 * line scrolling across the barrage, the switch button back to portrait, the input entry,
 * orientation following the stream's shape, and clear-screen. Server answers come from handlers
 * registered by command name on a local WNS server, so a test must register them before openRoom.
 * The room sends its requests while the activity is being built. Before each test the policy is
 * agreed; after it the server is closed and MiniSDK is uninitialised, so the next test initialises
 * afresh.
 */
package com.tencent.ilive.audiencepages.room

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.protobuf.ByteString
import com.google.protobuf.nano.MessageNano
import com.tencent.falco.base.barrage.model.DanMuModel
import com.tencent.falco.base.barrage.view.DanMuView
import com.tencent.ilive.EnterRoomConfig
import com.tencent.ilive.LiveSDK
import com.tencent.ilive.audience.R
import com.tencent.ilive.audiencepages.room.events.ScreenSwipeClickEvent
import com.tencent.ilive.audiencepages.room.events.VideoMetaChangeEvent
import com.tencent.ilive.screenswitchcomponent.R as SwitchR
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilivesdk.loginservice.proto.nano.AccountBaseInfo
import com.tencent.ilivesdk.loginservice.proto.nano.LoginReply
import com.tencent.ilivesdk.loginservice.proto.nano.TicketInfo
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsg.RoomMsg
import com.tencent.ilivesdk.roompushservice.impl.proto.roomMsgReadSvr.RoomMsgReadProxySvr
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.biz.live.activity.RIJAudienceRoomActivity
import com.tencent.kandian.biz.live.service.host.HostLoginImp
import com.tencent.kandian.biz.live.util.LiveInfoRepository
import com.tencent.now.wns.proxy.proto.Proxy
import com.tencent.protobuf.iliveWordSvr.nano.BroadCastMsg
import com.tencent.protobuf.iliveWordSvr.nano.MsgContent
import com.tencent.protobuf.iliveWordSvr.nano.MsgElement
import com.tencent.protobuf.iliveWordSvr.nano.TextElement
import com.tencent.protobuf.iliveWordSvr.nano.UserInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** The audience room's landscape part, opened through LiveSDK.enterLive as the app's room links open it. */
@RunWith(RobolectricTestRunner::class)
class AudienceRoomLandscapeTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and handlers
     * never carry over from one test to the next.
     */
    private val wns = FakeWnsServer()

    @Before
    fun agree() = wns.agreeToPolicy()

    @After
    fun tearDown() {
        wns.close()
        // The hasInit guard calls unInit only when opening the room actually initialised MiniSDK,
        // so a test that failed earlier still tears down.
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    /**
     * enterLive does not return a page; it starts an activity. The started intent is taken from
     * the application's shadow and built with setup(), which runs the activity through create,
     * start and resume, so the fragment's view exists when this returns.
     */
    private fun openRoom(signedIn: Boolean = false): RIJAudienceRoomActivity {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        // The login data has to be in place before enterLive, because the room reads it while it
        // is being entered.
        if (signedIn) HostLoginImp.initLoginData(LiveInfoRepository.LiveLoginInfo("1001", "sig"))
        LiveSDK.enterLive(app, EnterRoomConfig().apply { roomId = 42L })
        return Robolectric.buildActivity(RIJAudienceRoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Every handler answers in this form: the service's body wrapped as the busiBuf of a
     * Proxy.ForwardRsp.
     */
    private fun forward(body: ByteArray): ByteArray =
        Proxy.ForwardRsp.newBuilder().setBusiBuf(ByteString.copyFrom(body)).build().toByteArray()

    /**
     * Builds one pushed chat message, a BroadCastMsg from user 9 with a single text element,
     * serialised into the MsgInfo's msgData. The text goes in as UTF-16LE bytes, and the test
     * reads "hi" back from the barrage.
     */
    private fun chatLine(text: String): RoomMsg.MsgInfo {
        val line = BroadCastMsg().apply {
            fromUser = UserInfo().apply { uid = 9; nickName = "viewer" }
            msgContent = MsgContent().apply {
                msgElements = arrayOf(MsgElement().apply {
                    elemType = 1
                    textElem = TextElement().apply { this.text = text.toByteArray(Charsets.UTF_16LE) }
                })
            }
        }
        // The uid on the MsgInfo is 9, the same as the sender inside the body.
        return RoomMsg.MsgInfo.newBuilder().setMsgId(0x21).setMsgSeq(1).setMsgType(1).setUid(9)
            .setMsgData(ByteString.copyFrom(MessageNano.toByteArray(line))).build()
    }

    @Test
    fun aChatLinePushedInTheRoomRunsAcrossTheBarrageFromRightToLeft() {
        wns.handlers["ilive.commproxy.trpc.ilive-login_svr-login_svr-Login"] = {
            forward(MessageNano.toByteArray(LoginReply().apply {
                accountBaseInfo = AccountBaseInfo().apply { uid = 777; tinyid = 888; businessUid = "1001" }
                tickets = TicketInfo().apply { authKey = "0A0B" }
            }))
        }
        // the room's message pull: the chat line once, then nothing new
        val sent = AtomicBoolean(false)
        // getAndSet makes only the first pull carry the line and every later pull empty, so the
        // line cannot show twice and single() below can hold.
        wns.handlers[PULL] = {
            val reply = RoomMsgReadProxySvr.PullMsgRsp.newBuilder().setRoomId(42).setPullInterval(5000)
            if (!sent.getAndSet(true)) reply.addNonconstSpeedMsgInfo(chatLine("hi"))
            forward(reply.build().toByteArray())
        }
        val page = openRoom(signedIn = true)
        // The DanMuView is the first child of the landscape barrage slot. Its width must be
        // positive so that the bitmap can be created and x can be compared with the right edge.
        val barrage = page.fragment.view!!.findViewById<ViewGroup>(R.id.land_barrage_slot)!!.getChildAt(0) as DanMuView
        assertTrue(barrage.width > 0)
        val canvas = Canvas(Bitmap.createBitmap(barrage.width, barrage.height, Bitmap.Config.ARGB_8888))
        var showing: List<DanMuModel> = emptyList()
        // Polls for up to 10 s of wall time. Each round advances the main looper by 100 ms, sleeps
        // 20 ms of real time, draws a frame and then reads what the barrage shows.
        val end = System.currentTimeMillis() + 10_000
        while (showing.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            barrage.draw(canvas)
            showing = barrage.showingDanMu
        }

        // single() fails if no item is showing or if more than one is.
        val danMu = showing.single()
        assertEquals("hi", danMu.text.toString())
        // it came in at the right edge and goes left frame by frame
        assertTrue(danMu.x < barrage.width)
        // Keeps the x from the frame just drawn; one more draw must leave the item at a smaller x,
        // that is, further left.
        val x = danMu.x
        barrage.draw(canvas)
        assertTrue(danMu.x < x)
    }

    @Test
    fun theLandscapeSwitchButtonTurnsThePageBackToPortrait() {
        val page = openRoom()
        // Exactly one ImageView in the bar may have a drawable created from ic_screen_switch_exit;
        // single() fails if there are none or several.
        val bar = page.fragment.view!!.findViewById<ViewGroup>(R.id.land_bottom_view)!!
        // the switch button took the place of its slot in the landscape bar, showing the way back to portrait
        assertTrue(bar.findViewById<View>(R.id.land_portait_switch_slot) == null)
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageView>()
            .single { it.drawable != null && shadowOf(it.drawable).createdFromResId == SwitchR.drawable.ic_screen_switch_exit }.performClick()

        // The click only requests portrait, and Robolectric records the request in
        // requestedOrientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
    }

    @Test
    fun theLandscapeInputEntryOpensItsEditLineInPlaceOfTheBar() {
        val page = openRoom()
        val root = page.fragment.view!!
        // The bar's first child is the input entry TextView. Clicking it shows the chat input
        // cover and hides the whole bar.
        val bar = root.findViewById<ViewGroup>(R.id.llLandBottomContainer)!!
        (bar.getChildAt(0) as TextView).performClick()

        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.land_chat_input_cover)!!.visibility)
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun aStreamTallerThanWideTurnsTheLandscapePageToPortrait() {
        val page = openRoom()
        // A 720 × 1280 frame is taller than wide (1280 > 720), which must turn the landscape page
        // to portrait with a toast. idleMainLooper runs the posted handling before the checks.
        page.fragment.bootBizModules.moduleEvent.post(VideoMetaChangeEvent().apply { width = 720; height = 1280 })
        ShadowLooper.idleMainLooper()

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.requestedOrientation)
        assertEquals("直播流发生变化，切换到竖屏观看", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearingTheScreenHidesBothPartsAndRestoringBringsThemBack() {
        val page = openRoom()
        val root = page.fragment.view!!
        val events = page.fragment.bootBizModules.moduleEvent
        // the "more" menu's clear-screen item posts it; the swipe animates the portrait part aside
        events.post(ScreenSwipeClickEvent().apply { swiped = true })
        // One second of looper time lets the swipe's animation finish before the visibilities are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, root.findViewById<View>(R.id.aud_biz_normal_portrait_layout)!!.visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.aud_biz_normal_land_layout)!!.visibility)

        // swiped = false reverses the clear, and after another second both layouts must be VISIBLE
        // again.
        events.post(ScreenSwipeClickEvent().apply { swiped = false })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.aud_biz_normal_portrait_layout)!!.visibility)
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.aud_biz_normal_land_layout)!!.visibility)
    }

    private companion object {
        /**
         * Command name of the room's message pull, used as the handler key.
         */
        const val PULL = "ilive.commproxy.trpc.ilive-room_msg_read_proxy_svr-room_msg_read_proxy_svr-PullMsgProxy"
    }
}
