/*
 * Gives the anchor rank component the room's logger and data reporter.
 */
package com.tencent.ilive.anchorrankcomponent_interface;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

/** Written from its implementations (AnchorRankBuilder). */
public interface AnchorRankComponentAdapter {
    LogInterface getLogger();
    DataReportInterface getDataReporter();
}
