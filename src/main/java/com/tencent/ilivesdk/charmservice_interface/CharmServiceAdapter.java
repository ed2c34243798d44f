/*
 * Lists what the charm service takes from its host: a push receiver it creates, the channel, a
 * data reporter and a logger.
 */
package com.tencent.ilivesdk.charmservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface CharmServiceAdapter {
    PushReceiver createPushReceiver();
    ChannelInterface getChannel();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
}
