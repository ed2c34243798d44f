/*
 * Creates the phone orientation service and attaches an adapter that supplies its logger from the
 * accessor, resolved each time it is requested, before returning the service.
 */
package com.tencent.ilive.minisdk.builder.phoneorientation;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.phoneorientationservice.PhoneOrientationService;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceAdapter;
import com.tencent.ilivesdk.phoneorientationservice_interface.PhoneOrientationServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class PhoneOrientationServiceBuilder implements BaseServiceBuilder {
    @Override
    public PhoneOrientationServiceInterface build(final ServiceAccessor accessor) {
        PhoneOrientationServiceInterface serviceInterface = new PhoneOrientationService();
        // The adapter is set before the service is returned, so it is in place when the factory
        // receives it.
        serviceInterface.setAdapter(new PhoneOrientationServiceAdapter() {
            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }
        });
        return serviceInterface;
    }
}
