package com.tencent.falco.base.libapi.hostproxy;

public interface AnchorTagInterface {
    void needAnchorTagConfigUrl(AnchorTagInterface.AnchorTagListener anchorTagListener);
}
