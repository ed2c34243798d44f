/*
 * Holds one Entry per service interface in a map that keeps insertion order. Adding an interface
 * that is already present keeps its original position. Scope queries scan every entry. merge and
 * clear change the map in place, and getEntries exposes that same map.
 */
package com.tencent.livesdk.servicefactory;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Which builder creates each service interface, and in which scope the service lives.
 */
public class ServiceConfig {

    public static class Entry {
        public final BaseServiceBuilder builder;
        public final ServiceScope scope;

        public Entry(BaseServiceBuilder builder, ServiceScope scope) {
            this.builder = builder;
            this.scope = scope;
        }
    }

    /**
     * Keeps insertion order, so getEntries iterates interfaces in the order they were first added.
     */
    private final Map<Class<? extends ServiceBaseInterface>, Entry> entries = new LinkedHashMap<>();

    /**
     * Adding an interface again replaces its earlier builder and scope.
     */
    public void addService(Class<? extends ServiceBaseInterface> serviceInterface, BaseServiceBuilder builder, ServiceScope scope) {
        entries.put(serviceInterface, new Entry(builder, scope));
    }

    public Entry get(Class<? extends ServiceBaseInterface> serviceInterface) {
        return entries.get(serviceInterface);
    }

    public Set<Class<? extends ServiceBaseInterface>> getScopeServices(ServiceScope scope) {
        // Builds a new unordered set on each call. It is empty when no entry has the scope.
        Set<Class<? extends ServiceBaseInterface>> set = new HashSet<>();
        for (Map.Entry<Class<? extends ServiceBaseInterface>, Entry> e : entries.entrySet()) {
            // Enum constants are unique, so == is a correct comparison here.
            if (e.getValue().scope == scope) {
                set.add(e.getKey());
            }
        }
        return set;
    }

    public Map<Class<? extends ServiceBaseInterface>, Entry> getEntries() {
        // Returns the live map, so changes made through it change this config.
        return entries;
    }

    /**
     * Entries of the given config replace the ones here for the same interface.
     */
    public void merge(ServiceConfig config) {
        // A null config is ignored. The Entry objects are shared with the given config, not
        // copied.
        if (config != null) {
            entries.putAll(config.entries);
        }
    }

    public void clear() {
        entries.clear();
    }
}
