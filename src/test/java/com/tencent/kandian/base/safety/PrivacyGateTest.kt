package com.tencent.kandian.base.safety

import android.provider.Settings
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.login.AgreementHelper
import com.tencent.qmethod.protection.monitor.NetworkMonitor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The privacy monitors (PhoneInfoMonitor, qmethod's NetworkMonitor) through which the app reads device ids: nothing
 * is read until the user agrees to the privacy policy on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyGateTest {
    private val wns = FakeWnsServer()

    @After
    fun tearDown() = wns.close()

    @Test
    fun deviceIdsAreReadOnlyAfterTheAgreement() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        AgreementHelper.unAgreeFromLogin()
        assertEquals("", DeviceUtil.getAndroidID())
        assertEquals("", NetworkMonitor.getMacAddress(null))

        wns.agreeToPolicy()
        assertEquals("a1b2c3", DeviceUtil.getAndroidID())
    }
}
