/*
 * Checks with Robolectric's shadow LocationManager how LbsManager reports to a registered
 * listener. With the GPS and network providers both off, startLocation delivers one callback with
 * error 404 and no coordinates. Once the network provider is on, a simulated fix reaches the
 * listener with error 0 and becomes the cached location. After stopLocation, a further fix reaches
 * no one. The listener records each callback as an "error lat,lng" string, so a whole sequence
 * compares in one assert.
 */
package com.tencent.kandian.lbs

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.tencent.kandian.lbs.location.LbsManager
import com.tencent.kandian.lbs.location.LocationListener
import com.tencent.map.geolocation.TencentLocation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LbsManagerTest {
    @Test
    fun updatesReachListenersUntilStoppedAndNoProviderIsAnError() {
        val app = RuntimeEnvironment.getApplication()
        val system = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val shadow = shadowOf(system)
        // Both providers are off for the first start, so the manager has no provider to ask.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val got = mutableListOf<String>()
        val listener = object : LocationListener {
            override fun onLocationChanged(location: TencentLocation?, error: Int, reason: String?) {
                // With a null location the safe calls give "null,null".
                got += "$error ${location?.latitude},${location?.longitude}"
            }
            override fun onStatusUpdate(name: String?, status: Int, desc: String?) {}
        }
        val lbs = LbsManager.get(app)
        lbs.addLocationChangedListener(listener, null)

        lbs.startLocation()
        // No looper is idled before this assert, so the failure callback has already run inside
        // startLocation.
        assertEquals(listOf("404 null,null"), got)

        got.clear()
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        lbs.startLocation()
        shadow.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 22.54; longitude = 113.93 })
        // The simulated fix is dispatched through the main looper, and idling it runs the pending
        // callback before the assert.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("0 22.54,113.93"), got)
        assertEquals(22.54, lbs.getCachedLocation()!!.latitude, 0.0)

        lbs.stopLocation()
        shadow.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 1.0; longitude = 2.0 })
        ShadowLooper.idleMainLooper()
        // The size is still one, the entry from the first fix, so the fix sent after stopLocation
        // reached no listener.
        assertEquals(1, got.size)
        lbs.removeLocationChangedListener(listener)
    }
}
