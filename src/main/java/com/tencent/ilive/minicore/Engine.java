/*
 * Holds the services of one scope and resolves lookups along a chain. A service already cached
 * here is returned. One that ServiceFactory lists for this engine's scope is created lazily and
 * cached. Anything else is passed to the parent accessor. The constructor reads the scope list
 * once, before subclass fields are initialised, so getScope must not depend on subclass state.
 * destroyServices empties the cache but keeps the scope list, so later lookups create fresh
 * instances.
 */
package com.tencent.ilive.minicore;

import android.content.Context;
import android.util.Log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.ServiceFactory;
import com.tencent.livesdk.servicefactory.ServiceScope;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Engine implements ServiceAccessor {
    public Context context;
    public ServiceAccessor parentAccessor;
    /**
     * A concurrent map, so the unlocked first read in getService can run alongside puts from other
     * threads.
     */
    public final Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> services = new ConcurrentHashMap<>();
    /**
     * Interfaces this engine may create itself, filled in the constructor from ServiceFactory's
     * list for getScope().
     */
    public final Set<Class<? extends ServiceBaseInterface>> availableServices = new HashSet<>();

    public Engine(Context context, ServiceAccessor parentAccessor) {
        super();
        this.context = context;
        this.parentAccessor = parentAccessor;
        updateAvailableServices(getScope());
    }

    public abstract ServiceScope getScope();

    private void updateAvailableServices(ServiceScope scope) {
        if (!availableServices.isEmpty()) {
            availableServices.clear();
        }

        // When the factory has no list for a scope, nothing can be created here and every uncached
        // lookup falls through to the parent.
        if (ServiceFactory.getScopeService(scope) != null) {
            availableServices.addAll(ServiceFactory.getScopeService(scope));
        }
    }

    /**
     * Each cached service gets onDestroy before the cache is cleared. The scope list stays, so a
     * later getService recreates the service.
     */
    public void destroyServices() {
        for (ServiceBaseInterface service : services.values()) {
            service.onDestroy();
        }
        services.clear();
    }

    @Override
    public Map<Class<? extends ServiceBaseInterface>, ServiceBaseInterface> getAllAvailableService() {
        return services;
    }

    @Override
    public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
        // This is the fast path without a lock. The recheck under the lock keeps two threads from
        // both creating the same service. The lock is the Class object, which every engine shares,
        // so different interfaces never block each other.
        ServiceBaseInterface service = services.get(serviceInterface);
        if (service != null) {
            return (T) service;
        }

        synchronized (serviceInterface) {
            service = services.get(serviceInterface);
            if (service != null) {
                return (T) service;
            }

            if (availableServices.contains(serviceInterface)) {
                // A null result from the factory is not cached and is returned as null without
                // asking the parent.
                service = ServiceFactory.createService(context, serviceInterface, this);
                Log.i("ServiceAccessor", " create service:" + serviceInterface.getSimpleName());
                if (service != null) {
                    services.put(serviceInterface, service);
                }
                return (T) service;
            }
        }

        // For example, a RoomEngine built by MiniCoreImpl forwards to its UserEngine, which in
        // turn forwards to the LiveEngine.
        if (parentAccessor != null) {
            return parentAccessor.getService(serviceInterface);
        }
        return null;
    }
}
