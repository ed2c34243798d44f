package com.tencent.ilive.base.component;

import java.util.HashMap;
import java.util.Map;

/**
 * The builder of each component interface on a page.
 */
public class ComponentConfig {
    private final Map<Class<?>, BaseComponentBuilder> builders = new HashMap<>();

    public void add(Class<?> componentInterface, BaseComponentBuilder builder) {
        builders.put(componentInterface, builder);
    }

    public BaseComponentBuilder get(Class<?> componentInterface) {
        return builders.get(componentInterface);
    }

    public Map<Class<?>, BaseComponentBuilder> getBuilders() {
        return builders;
    }

    /**
     * Entries of the given config replace the ones here for the same interface.
     */
    public void merge(ComponentConfig config) {
        if (config != null) {
            builders.putAll(config.builders);
        }
    }
}
