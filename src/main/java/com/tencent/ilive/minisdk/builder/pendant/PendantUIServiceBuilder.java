/*
 * Supplies the pendant UI service by returning a new PendantUIService on each build, without
 * reading anything from the accessor.
 */
package com.tencent.ilive.minisdk.builder.pendant;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.pendantservice.PendantUIService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class PendantUIServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(ServiceAccessor serviceManager) {
        // No adapter or init step is done for this service here.
        return new PendantUIService();
    }
}
