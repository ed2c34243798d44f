/*
 * Supplies a mini card service with a channel, a data reporter and a logger; the default service
 * uses only the logger.
 */
package com.tencent.ilivesdk.minicardservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface MiniCardServiceAdapter {
    ChannelInterface getChannel();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
}
