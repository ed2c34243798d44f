package com.tencent.falco.base.libapi.network;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Tells its listeners when the device's network changes.
 */
public interface NetworkStateInterface extends ServiceBaseInterface {
    void init(NetworkStateAdapter adapter);

    void addListener(OnNetworkListener listener);

    void removeListener(OnNetworkListener listener);
}
