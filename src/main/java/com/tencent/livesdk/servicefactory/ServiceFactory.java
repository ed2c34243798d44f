package com.tencent.livesdk.servicefactory;

import android.content.Context;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.util.Set;

/**
 * Creates services from the configured builders. One config is shared by the whole process.
 */
public class ServiceFactory {

    private static final ServiceConfig serviceConfig = new ServiceConfig();

    public static void config(ServiceConfig config) {
        serviceConfig.merge(config);
    }

    public static void clear() {
        serviceConfig.clear();
    }

    public static Set<Class<? extends ServiceBaseInterface>> getScopeService(ServiceScope scope) {
        return serviceConfig.getScopeServices(scope);
    }

    /**
     * Builds the service with the accessor of its scope and calls onCreate; null when no builder is configured
     * or the builder gives none.
     */
    public static <T extends ServiceBaseInterface> T createService(Context context, Class<T> serviceInterface, ServiceAccessor accessor) {
        ServiceConfig.Entry entry = serviceConfig.get(serviceInterface);
        if (entry == null || entry.builder == null) {
            return null;
        }
        ServiceBaseInterface service = entry.builder.build(accessor);
        if (service == null) {
            return null;
        }
        service.onCreate(context);
        return serviceInterface.cast(service);
    }
}
