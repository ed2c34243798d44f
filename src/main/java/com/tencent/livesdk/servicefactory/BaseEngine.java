package com.tencent.livesdk.servicefactory;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * An engine of the live SDK's facade: it hands out the services of its scope.
 */
public abstract class BaseEngine {
    public abstract <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface);
}
