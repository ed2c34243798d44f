/*
 * Creates the network state service and initializes it with an adapter that supplies the logger
 * from the accessor, resolving it on each request, before returning it to the factory.
 */
package com.tencent.ilive.minisdk.builder.network;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.network.NetworkStateAdapter;
import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.ilivesdk.network.NetworkService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class NetworkServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        NetworkStateInterface networkService = new NetworkService();
        // Initialization happens here, before the service is returned.
        networkService.init(new NetworkStateAdapter() {
            @Override
            public LogInterface getLogger() {
                // Not cached: each call asks the accessor again.
                return accessor.getService(LogInterface.class);
            }
        });
        return networkService;
    }
}
