package com.tencent.ilive.networkcomponent;

import com.tencent.ilive.networkcomponent_interface.NetworkComponent;
import com.tencent.ilive.networkcomponent_interface.NetworkComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The anchor room's network tip (no module of the room builds it yet).
 */
public class NetworkComponentImpl extends UIBaseComponent implements NetworkComponent {
    private NetworkComponentAdapter adapter;

    @Override
    public void init(NetworkComponentAdapter adapter) {
        this.adapter = adapter;
    }
}
