/*
 * Creates the message filter service and initializes it with an adapter whose only job is to hand
 * the filter service its logger from the accessor, then returns it to the factory.
 */
package com.tencent.ilive.minisdk.builder.messagefilter;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.messagefilterservice.MessageFilterService;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceAdapter;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class MessageFilterServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        MessageFilterService messageFilterService = new MessageFilterService();
        // init is called before the service is returned, so the factory never receives an
        // uninitialized instance from this builder.
        messageFilterService.init(new MessageFilterServiceAdapter() {
            @Override
            public LogInterface getLog() {
                // Looked up on each call rather than once at build time.
                return accessor.getService(LogInterface.class);
            }
        });
        return messageFilterService;
    }
}
