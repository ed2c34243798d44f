package com.tencent.ilive.liveprotocolcomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

/** What the live protocol check box asks of its page. Written from its callers (LiveProtocolCreateBuilder, LiveProtocolComponentImpl). */
public interface LiveProtocolComponentAdapter {
    LogInterface getLogger();
    DataReportInterface getDataReport();
    String getProtocolUrl();
    String getProgramId();
    long getRoomId();
    long getUid();
}
