package com.tencent.kandian.base.video.init

import com.tencent.kandian.biz.login.AgreementHelper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The video player SDK starts from the app's start (VideoInitializer) once the user has agreed to the terms. */
@RunWith(RobolectricTestRunner::class)
class VideoSDKInitTest {

    @Test
    fun agreeingToTheTermsStartsThePlayerSdkWithoutItsNativeCore() {
        val manager = VideoSDKInitManager.getInstance()
        assertFalse(manager.isSDKReady)
        val inited = CountDownLatch(1)
        var success: Boolean? = null
        manager.addSDKInstalledListener { success = it; inited.countDown() }

        AgreementHelper.agreeFromStartUp() // the splash's "agree"
        AgreementHelper.agreeFromLogin() // the login page's: the app's SDKs start
        val end = System.currentTimeMillis() + 10_000
        while (inited.count > 0 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            inited.await(20, TimeUnit.MILLISECONDS)
        }

        assertEquals(0, inited.count)
        assertTrue(manager.isSDKReady)
        assertFalse(manager.isSoLoadSuc) // this machine has no player libraries: the SDK runs without them
        assertEquals(false, success) // and its listeners are told so
    }
}
