/*
 * Gives the pendant service what it needs from its host: a push receiver, the channel, data
 * reporter, logger and room id. PendantService uses only the logger and the room id.
 */
package com.tencent.ilivesdk.pendantservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface PendantServiceAdapter {
    PushReceiver createPushReceiver();
    ChannelInterface getChannel();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
    long getRoomId();
}
