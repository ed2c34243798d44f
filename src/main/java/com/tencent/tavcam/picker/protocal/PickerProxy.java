/*
 * Static registry of service implementations keyed by interface class name. register replaces any
 * earlier entry for the same interface, and getService throws a RuntimeException when nothing was
 * registered, so registration must come first.
 */
package com.tencent.tavcam.picker.protocal;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class PickerProxy {

    private static final HashMap<String, Object> SERVICE_MAP = new HashMap<>();

    @NonNull
    public static <R> R getService(Class<R> serviceInterface) {
        Object service = SERVICE_MAP.get(serviceInterface.getName());
        if (service == null) {
            throw new RuntimeException("not register service, " + serviceInterface);
        }

        return (R) service;
    }

    public static <R> void register(Class<R> serviceInterface, R serviceImpl) {
        SERVICE_MAP.put(serviceInterface.getName(), serviceImpl);
    }

    public static void unregister() {
    }

}
