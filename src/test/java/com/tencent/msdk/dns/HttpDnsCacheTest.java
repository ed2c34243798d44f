/*
 * Checks the host cache that DnsCacheHolder keeps and the network type label that HttpDnsCache
 * reports. removeCachedHost drops one entry, while a connectivity broadcast sent to the app
 * empties the whole shared map. The second test feeds Robolectric's shadow ConnectivityManager
 * different active networks and reads back the generation name.
 */
package com.tencent.msdk.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsCacheTest {

  @Test
  public void networkChangeBroadcastClearsTheCacheAndTtlDropsOneHost() {
    Application app = RuntimeEnvironment.getApplication();
    // The cache is a static map from host name to address array, shared by every test in the
    // process.
    DnsCacheHolder.cache.put("a.example", new String[] {"127.0.0.1"});
    DnsCacheHolder.cache.put("b.example", new String[] {"127.0.0.2"});
    // Removes only the named host and leaves b.example in place.
    HttpDnsCache.removeCachedHost("a.example");
    assertFalse(DnsCacheHolder.cache.containsKey("a.example"));
    assertTrue(DnsCacheHolder.cache.containsKey("b.example"));

    // The receiver is declared in the manifest: the system broadcast reaches it.
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Runs the main looper so that the broadcast is delivered to the receiver before the check.
    org.robolectric.shadows.ShadowLooper.idleMainLooper();
    // Both hosts, and anything else cached, are gone after the network change.
    assertTrue(DnsCacheHolder.cache.isEmpty());
  }

  @Test
  public void networkTypeNamesMobileGenerations() {
    Context context = RuntimeEnvironment.getApplication();
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A connected mobile network whose subtype is LTE.
    NetworkInfo lte = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
    // Makes this network the one the shadow ConnectivityManager reports as active.
    Shadows.shadowOf(cm).setActiveNetworkInfo(lte);
    assertEquals("4G", HttpDnsCache.getNetworkType(context, null));
    NetworkInfo edge = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE, true, NetworkInfo.State.CONNECTED);
    Shadows.shadowOf(cm).setActiveNetworkInfo(edge);
    // The EDGE subtype is reported as the second generation.
    assertEquals("2G", HttpDnsCache.getNetworkType(context, null));
    Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    // With no active network the label is an empty string.
    assertEquals("", HttpDnsCache.getNetworkType(context, null));
  }
}
