/*
 * Builds the start live service: it creates a StartLiveService, initializes it with an adapter,
 * and returns it as the factory's service instance. The adapter forwards four lookups to the
 * accessor (channel, data reporter, logger and media service), each resolved when it is called.
 */
package com.tencent.ilive.minisdk.builder.startlive;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.startliveservice.StartLiveService;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceAdapter;
import com.tencent.ilivesdk.startliveserviceinterface.StartLiveServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCMediaServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class StartLiveServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor){
        StartLiveServiceInterface slsi = new StartLiveService();
        slsi.init(new StartLiveServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return accessor.getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }

            // This ties the start live service to whatever TRTCMediaServiceInterface is registered
            // in the factory. The lookup happens on each call, so that service need not exist when
            // build runs, only when this method is invoked.
            @Override
            public TRTCMediaServiceInterface getTRTCMediaService() {
                return accessor.getService(TRTCMediaServiceInterface.class);
            }
        });
        return slsi;
    }
}
