package com.tencent.tavcut

import android.os.Looper
import com.tencent.router.core.Router
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager
import com.tencent.tavcut.internal.SdkInfoImpl
import com.tencent.videocut.base.core.TavCutSpec
import com.tencent.videocut.base.interfaces.AppInfoService
import com.tencent.videocut.base.interfaces.NetworkApiService
import com.tencent.videocut.base.network.NetworkApiServiceImpl
import com.tencent.videocut.interfaces.MaterialResourceService
import com.tencent.videocut.picker.data.LocalMediaServiceImpl
import com.tencent.videocut.picker.interfaces.ILocalMediaDataService
import com.tencent.videocut.resource.MaterialResourceServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The video SDK's start as Publisher.initTAVSDK calls it: the router comes up with the services of the generated
 * mappings; with the light libraries in place but no licence shipped, the start stops at the licence check, the SDK
 * engine is not started and the camera screen's material factories stay unset (only TavCamApp.init, behind the
 * licence, sets them; the camera screen needs them to open).
 */
@RunWith(RobolectricTestRunner::class)
class TavSdkTest {
    @Test
    fun startWithoutLicenceFailsTheLicenceCheck() {
        val context = RuntimeEnvironment.getApplication()
        MaterialDataManager.setFilterDataFactory(null) // an earlier test's camera screen may have set them
        MaterialDataManager.setCosmeticsDataFactory(null)
        MaterialDataManager.setMagicDataFactory(null)
        Router.unregisterAllService() // the app's start registered them
        TavCut.installLightAssets(context.filesDir.path)
        val failed = CountDownLatch(1)
        var code: InitialCallback.ErrorCode? = null
        TavSdk.initial(context, "license.rijvideo.lic", "app", "entry", object : InitialCallback {
            override fun initSuccess() {}

            override fun initFailed(errCode: InitialCallback.ErrorCode, errMsg: String) {
                code = errCode
                failed.countDown()
            }
        })
        shadowOf(Looper.getMainLooper()).idle()
        failed.await(5, TimeUnit.SECONDS)
        assertEquals(InitialCallback.ErrorCode.INIT_LICENCE_ERR, code)
        assertTrue(Router.getService(AppInfoService::class.java) is SdkInfoImpl)
        assertTrue(Router.getService(ILocalMediaDataService::class.java) is LocalMediaServiceImpl)
        assertTrue(Router.getService(NetworkApiService::class.java) is NetworkApiServiceImpl)
        assertTrue(Router.getService(MaterialResourceService::class.java) is MaterialResourceServiceImpl)
        assertFalse(TavCut.isInitialized)
        assertTrue(TavSdk.lightSdkAssetSavePath.isNotEmpty())
        assertEquals(com.tencent.tavcut.app.R.style.TavCutDefaultTheme, TavCutSpec.themeId)
        assertNull(MaterialDataManager.getFilterDataFactory())
        assertNull(MaterialDataManager.getCosmeticsDataFactory())
        assertNull(MaterialDataManager.getMagicDataFactory())
    }
}
