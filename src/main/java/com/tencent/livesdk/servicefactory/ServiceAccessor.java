package com.tencent.livesdk.servicefactory;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.util.Map;

/**
 * Hands out the services of a scope (and, through its parent, of the wider scopes).
 */
public interface ServiceAccessor {
    <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface);

    Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService();
}
