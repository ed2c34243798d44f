/*
 * Service giving the SDK the host's sub-interfaces: anchor tag, auth, clicks, resources, login,
 * report, SDK events and SDK info. It also supplies host data per BizCommitScene, and session data
 * for switching to a room given its id, source and enter sessions.
 */
package com.tencent.falco.base.libapi.hostproxy;

import android.util.SparseArray;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import java.util.HashMap;

public interface HostProxyInterface extends ServiceBaseInterface {
    AnchorTagInterface getAnchorTagInterface();
    AuthInterface getAuthInterface();
    SparseArray<String> getBizCommitData(LiveProxyInterface.BizCommitScene scene);
    ClickEventInterface getClickEventInterface();
    HostAppResInterface getHostAppResInterface();
    HostLoginInterface getLoginInterface();
    HostReportInterface getReportInterface();
    SdkEventInterface getSdkEventInterface();
    SdkInfoInterface getSdkInfoInterface();
    HashMap<String, Object> getSwitchRoomSessions(long roomId, String source, HashMap<String, Object> enterSessions);
    String isUserHostBeacon();
}
