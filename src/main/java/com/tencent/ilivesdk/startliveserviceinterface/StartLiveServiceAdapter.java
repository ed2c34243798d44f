/*
 * Supplies the start-live service with its dependencies from the host: the channel, the data
 * reporter, the logger and the TRTC media service. The service receives them through init.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;

public interface StartLiveServiceAdapter {
    ChannelInterface getChannel();
    DataReportInterface getDataReporter();
    LogInterface getLogger();
    TRTCMediaServiceInterface getTRTCMediaService();
}
