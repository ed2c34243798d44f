package com.tencent.falco.base.libapi.hostproxy;

import android.util.SparseArray;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LiveProxyInterface extends ServiceBaseInterface {
    SparseArray<String> getBizCommitData(BizCommitScene bizCommitScene);
    ClickEventInterface getClickEventInterface();
    LiveEventInterface getLiveEventInterface();
    HostLoginInterface getLoginInterface();
    HostReportInterface getReportInterface();
    boolean isFloatWindowEnabled();
    String isUserHostBeacon();
    static final SparseArray<String> BizCommitScene = null;  // RoomPushMgr.java:428
}
