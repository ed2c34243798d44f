/*
 * Checks that the reporter's network monitor follows connectivity broadcasts. The fake active
 * network goes from Wi-Fi to mobile, back to Wi-Fi, and then to none. After each change the
 * monitor is asked whether Wi-Fi is in use, and each answer is appended to a string that is
 * compared once at the end.
 */
package com.tencent.eventcon.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The reporter's network watch: each connectivity broadcast tells it whether Wi-Fi is the network in use. */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitor2Test {

    /** A connected network of the type, named as the system names it; null for none. */
    private static NetworkInfo network(int type) {
        // A negative type stands for no active network.
        if (type < 0) {
            return null;
        }
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is set by reflection, so the info reads WIFI or MOBILE as the system's
        // would.
        ReflectionHelpers.setField(info, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        return info;
    }

    @Test
    public void wifiIsNoLongerReportedOnceMobileDataOrNoNetworkTakesOver() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
        NetworkMonitor2.register(app);
        // The first word is read right after register, before any broadcast, so it reflects the
        // network active at that moment.
        StringBuilder heard = new StringBuilder(NetworkMonitor2.isWifiConnected() ? "wifi " : "none ");
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI, -1}) {
            shadowOf(manager).setActiveNetworkInfo(network(type));
            // The broadcast is delivered on the main looper. The reporter's looper is run
            // afterwards so that any work handed to it is done before the state is read.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            ShadowLooper.idleMainLooper();
            shadowOf(ReporterLooper.getLooper()).idle();
            heard.append(NetworkMonitor2.isWifiConnected() ? "wifi " : "none ");
        }
        // Unregistering keeps the receiver from outliving this test.
        NetworkMonitor2.unregister();
        // A mobile network and no network both read as "none", so Wi-Fi is reported only while it
        // is the active network.
        assertEquals("wifi none wifi none ", heard.toString());
    }
}
