package com.tencent.ilivesdk.liveoverservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LiveOverServiceInterface extends ServiceBaseInterface {
    static final Object RetCode = null;  // AnchorLiveMonitorLiveCaseImpl.java:179
}
