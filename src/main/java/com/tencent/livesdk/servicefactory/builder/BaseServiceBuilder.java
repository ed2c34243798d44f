/*
 * Builds one service, given a ServiceAccessor; ServiceFactory treats a null result as no service.
 */
package com.tencent.livesdk.servicefactory.builder;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

public interface BaseServiceBuilder {
    ServiceBaseInterface build(ServiceAccessor serviceAccessor);
}
