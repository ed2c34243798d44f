// Stand-in for the WNS SDK's network watch (com.tencent.wnsnetsdk.base.os.info.NetworkDash): the list
// of listeners it tells of connection changes; the app parks and restores them by reflection until
// the privacy policy is accepted.
package com.tencent.wnsnetsdk.base.os.info;

import java.util.ArrayList;

public final class NetworkDash {
    private static final ArrayList<NetworkStateListener> OBSERVER_LIST = new ArrayList<>();

    private NetworkDash() {
    }

    public static void addListener(NetworkStateListener listener) {
        synchronized (OBSERVER_LIST) {
            if (!OBSERVER_LIST.contains(listener)) {
                OBSERVER_LIST.add(listener);
            }
        }
    }
}
