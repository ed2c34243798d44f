package com.tencent.falco.base.libapi.network;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface NetworkStateInterface extends ServiceBaseInterface {
    Object init(NetworkStateAdapter arg0);  // NetworkServiceBuilder.java:17
}
