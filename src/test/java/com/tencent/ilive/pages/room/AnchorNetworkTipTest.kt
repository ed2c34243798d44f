package com.tencent.ilive.pages.room

import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilivesdk.trtcservice.LightAssetsServer
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.rtcengine.api.RTCEngineManager
import com.tencent.rtcengine.core.trtc.room.RTCRoomCtrl
import com.tencent.trtc.TRTCStatistics
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The live anchor's network tip (AnchorNetworkModule, NetworkComponentImpl) over the room's TRTC send loss. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AnchorRoomEntryTest.ProcessMemory::class])
class AnchorNetworkTipTest {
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

    @Test
    fun aHighSendLossTellsTheLiveAnchorAndALowOneDoesNot() {
        AnchorRoomStart(wns, light).enterRoom()
        val tip = "当前网络不稳定\n观众画面有可能卡顿"

        // TRTC's statistics of the room, as the room control hears them (up loss in percent)
        val trtc = RTCEngineManager.getRTCEngineInstance().roomCtrl as RTCRoomCtrl
        trtc.onStatistics(TRTCStatistics().apply { upLoss = 5; sendBytes = 1_000_000 })
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertFalse(ShadowToast.showedToast(tip))

        trtc.onStatistics(TRTCStatistics().apply { upLoss = 40; sendBytes = 1_200_000 })
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertTrue(ShadowToast.showedToast(tip))
    }
}
