package com.tencent.ilivesdk.trtcservice

import com.tencent.ilive.enginemanager.BizEngineMgr
import com.tencent.ilive.minisdk.MiniSDK
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface
import com.tencent.kandian.biz.live.LiveInitializer
import com.tencent.kandian.idleUntil
import com.tencent.livesdk.accountengine.UserInitStateCallback
import com.tencent.rtcengine.api.RTCEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The anchor's TRTC media: the user's media service the prepare page's preview module asks for, and its init. */
@RunWith(RobolectricTestRunner::class)
class TRTCMediaServiceTest {
    /** The app's live services stay registered in the SDK: later tests start their own. */
    @After
    fun tearDown() {
        if (MiniSDK.hasInit()) MiniSDK.unInit()
    }

    @Test
    fun userHasTheMediaServiceWithItsPreviewAndVideoSettings() {
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)

        val media = BizEngineMgr.getInstance().userEngine.getService(TRTCMediaServiceInterface::class.java)
        assertNotNull(media.previewService)
        // The live config's trtc_config gives each scene's gears; the preview asks for gear 3 of the anchor's video.
        media.configService.setConfig("""[{"scene":"anchor_video","gear":[{"gear_level":3,"resolution_level":4,""" +
            """"fps":20,"bit_rate":1500,"min_bit_rate":800}]}]""")
        val param = media.configService.getVideoParam(3, "anchor_video")
        assertEquals(20, param.fps)
        assertEquals(1500, param.bitRate)
    }

    /** The prepare page's media init starts the camera preview after the Light SDK's download (served here). */
    @Test
    fun userEngineMediaInitStartsTheRtcEngine() = LightAssetsServer().use { light ->
        val app = RuntimeEnvironment.getApplication()
        LiveInitializer().onCreate(app, app.packageName)
        light.startVideoSdk()
        val userEngine = BizEngineMgr.getInstance().userEngine
        val results = mutableListOf<String>()
        userEngine.addUserInitCallback(object : UserInitStateCallback {
            override fun onLoginSucceed() {}
            override fun onLoginFail(requestType: Int, data: String?) {}
            override fun onAvInitSucceed() {
                results.add("started")
            }
            override fun onAvInitFail(errorCode: Int) {
                results.add("failed $errorCode")
            }
        })

        userEngine.enginLogic.initMediaSdk() // the prepare page's media init (PrepareLive, the loading page's retry)
        idleUntil { results.isNotEmpty() }

        assertEquals(listOf("started"), results)
        assertTrue(userEngine.avInitSuccess())
        assertTrue(RTCEngineManager.getRTCEngineInstance().isEngineInitSuccess())
        userEngine.getService(TRTCMediaServiceInterface::class.java).releaseTRTC()
    }
}
