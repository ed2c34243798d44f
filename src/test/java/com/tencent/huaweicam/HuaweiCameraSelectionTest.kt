package com.tencent.huaweicam

import android.Manifest
import com.tencent.lightcamera.capture.defaultagent.ANDCameraVer
import com.tencent.tavcam.ui.TavCamUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * The camera stack (CameraKitFactory) asks HuaWeiTypeStrategy which camera agent to use: the Huawei one only on a
 * Huawei phone whose CameraKit service answers. The CameraKit stand-in has no service (no such device here).
 */
@RunWith(RobolectricTestRunner::class)
class HuaweiCameraSelectionTest {

    @Test
    fun aHuaweiPhoneWithoutTheCameraKitServiceFallsBackToAndroidsCamera() {
        val app = RuntimeEnvironment.getApplication()
        ShadowBuild.setManufacturer("HUAWEI")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        TavCamUtils.init(app) // the camera SDK's start gives the capture its context

        val type = HuaWeiTypeStrategy().cameraType
        assertTrue(type, type == ANDCameraVer.CAMERA2.value || type == ANDCameraVer.CAMERA1.value)
    }
}
