/*
 * Creates the notification service and attaches an adapter that provides a logger from the
 * accessor, then returns it to the factory. The adapter is attached with setAdapter rather than an
 * init call.
 */
package com.tencent.ilive.minisdk.builder.notification;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.notification.NotificationInterface;
import com.tencent.falco.base.libapi.notification.NotificationServiceAdapter;
import com.tencent.ilive.notification.NotificationService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class NotificationServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        NotificationInterface service = new NotificationService();
        // The adapter is attached before the service is returned, so it is already set when the
        // factory receives the service.
        service.setAdapter(new NotificationServiceAdapter() {
            @Override
            public LogInterface getLogger() {
                // Looked up lazily each time the notification service requests its logger.
                return accessor.getService(LogInterface.class);
            }
        });
        return service;
    }
}
