package com.tencent.ilive.pages.room

import com.tencent.rtcengine.api.RTCEngineManager
import com.tencent.rtcengine.core.trtc.room.RTCRoomCtrl
import com.tencent.trtc.TRTCStatistics
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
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
    @get:Rule
    val anchor = AnchorRoomStart()

    @Test
    fun aHighSendLossTellsTheLiveAnchorAndALowOneDoesNot() {
        anchor.enterRoom()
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
