/*
 * Supplies the Lottie service to the service factory by returning a new LottieServiceImpl, with no
 * dependencies taken from the accessor.
 */
package com.tencent.ilive.minisdk.builder.lottie;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilive.lottieservice.LottieServiceImpl;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class LottieServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(ServiceAccessor serviceManager) {
        // Each build call creates a separate instance; nothing is cached or shared here.
        return new LottieServiceImpl();
    }
}
