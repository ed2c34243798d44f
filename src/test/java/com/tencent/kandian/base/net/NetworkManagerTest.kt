/*
 * Swaps the shadow ConnectivityManager's active network, sends a connectivity broadcast and idles
 * the main looper so that NetworkManager's receiver handles it, and records which observer
 * callbacks fire. The finally block unregisters the observer and the receiver and puts back the
 * network info read at the start, so later code sees the network as it was.
 */
package com.tencent.kandian.base.net

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The network watch as MainActivity starts it (registerBroadcastReceiver): a connectivity broadcast tells the
 * observers which way the network went, judged against the type before it.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {
    @Test
    fun observersHearWhichWayTheNetworkWent() {
        val manager = NetworkManager.get() as NetworkManager
        val connectivity = shadowOf(manager.connManager)
        val before = manager.connManager.activeNetworkInfo
        val heard = mutableListOf<String>()
        val observer = object : NetworkChangedObserver {
            override fun onNetWifi2None() { heard += "wifi>none" }
            override fun onNetNone2Mobile() { heard += "none>mobile" }
            override fun onNetMobile2Wifi() { heard += "mobile>wifi" }
        }
        fun goTo(type: Int, subtype: Int) {
            // A negative type stands for no network and sets the active info to null.
            connectivity.setActiveNetworkInfo(if (type < 0) null else ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED))
            RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            // The broadcast is delivered on the main looper, so the looper must be idled before
            // heard is read.
            ShadowLooper.idleMainLooper()
        }
        manager.registerBroadcastReceiver()
        manager.registerOnNetworkObserver(observer)
        try {
            // This first move to Wi-Fi only sets the starting type.
            goTo(ConnectivityManager.TYPE_WIFI, 0)
            // Whatever the move to Wi-Fi triggered is discarded, so only the changes after it are
            // counted.
            heard.clear()
            goTo(-1, 0)
            goTo(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE)
            assertEquals("4G", manager.getNetworkTypeByStr())
            // This change stays on mobile, LTE to UMTS; the assertion below expects it to add
            // nothing to heard.
            goTo(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS)
            assertEquals(listOf("wifi>none", "none>mobile"), heard)
        } finally {
            manager.unregisterOnNetworkObserver(observer)
            manager.unregisterBroadcastReceiver()
            connectivity.setActiveNetworkInfo(before)
        }
    }
}
