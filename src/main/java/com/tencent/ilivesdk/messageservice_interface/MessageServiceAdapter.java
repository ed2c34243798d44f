/*
 * Supplies the message service with what it needs from the rest of the SDK: logging, the channel,
 * quality reports, the host proxy, the message filter, a way to create push receivers, and the
 * current program id, account uin and anchor uin.
 */
package com.tencent.ilivesdk.messageservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;

public interface MessageServiceAdapter {
    QualityReportServiceInterface getQualityReportService();

    LogInterface getLogger();

    ChannelInterface getChannel();

    String getProgramId();

    HostProxyInterface getHostProxyInterface();

    long getAccountUin();

    MessageFilterServiceInterface getMessageFilterService();

    PushReceiver createPushReceiver();

    long getAnchorUin();
}
