// Stand-in for the WNS SDK's network change listener (com.tencent.wnsnetsdk.base.os.info): told the
// connection state before and after a change.
package com.tencent.wnsnetsdk.base.os.info;

public interface NetworkStateListener {
    void onNetworkStateChanged(NetworkState oldState, NetworkState newState);
}
