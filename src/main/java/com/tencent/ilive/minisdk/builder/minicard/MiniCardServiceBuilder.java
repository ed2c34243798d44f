/*
 * Creates the mini card service and wires it to three shared services (channel, data reporting and
 * logging) through an adapter that forwards each request to the accessor. The service is
 * initialized before it is handed back, so its dependencies are in place from the first use.
 */
package com.tencent.ilive.minisdk.builder.minicard;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.minicardservice.impl.MiniCardService;
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceAdapter;
import com.tencent.ilivesdk.minicardservice_interface.MiniCardServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class MiniCardServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        MiniCardServiceInterface miniCardServiceInterface = new MiniCardService();
        // The adapter keeps a reference to the accessor, so every getter below resolves its
        // service when the mini card service calls it, not when this builder runs.
        miniCardServiceInterface.init(new MiniCardServiceAdapter() {
            @Override
            public ChannelInterface getChannel() {
                // The channel lookup is repeated on every call, so whatever the accessor returns
                // for ChannelInterface at that moment is used.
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
        });
        return miniCardServiceInterface;
    }
}
