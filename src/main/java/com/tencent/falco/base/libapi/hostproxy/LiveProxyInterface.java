/*
 * Service giving the SDK the host's click, live-event, login and report interfaces, host data per
 * BizCommitScene, the floating-window switch and the host-beacon string. It shares the data,
 * click, login, report and beacon getters with HostProxyInterface.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.util.SparseArray;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LiveProxyInterface extends ServiceBaseInterface {
    /**
     * Where the host's data is committed with the SDK's requests.
     */
    enum BizCommitScene {
        CHAT,
        MSG_CHANNEL
    }

    SparseArray<String> getBizCommitData(BizCommitScene bizCommitScene);
    ClickEventInterface getClickEventInterface();
    LiveEventInterface getLiveEventInterface();
    HostLoginInterface getLoginInterface();
    HostReportInterface getReportInterface();
    boolean isFloatWindowEnabled();
    String isUserHostBeacon();
}
