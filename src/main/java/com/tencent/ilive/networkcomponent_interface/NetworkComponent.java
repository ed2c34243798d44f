package com.tencent.ilive.networkcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The anchor room's network tip.
 */
public interface NetworkComponent extends UIOuter {
    void init(NetworkComponentAdapter adapter);
}
