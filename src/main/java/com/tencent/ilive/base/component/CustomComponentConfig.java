package com.tencent.ilive.base.component;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The host app's own builders for component interfaces, by class; they replace the SDK's builders.
 */
public class CustomComponentConfig {
    private final Map<Class<?>, Class<? extends BaseComponentBuilder>> builderClasses = new LinkedHashMap<>();

    public void add(Class<?> componentInterface, Class<? extends BaseComponentBuilder> builderClass) {
        builderClasses.put(componentInterface, builderClass);
    }

    /**
     * A new builder of each registered class; a class that can't be created is left out.
     */
    public ComponentConfig getComponentConfig() {
        ComponentConfig config = new ComponentConfig();
        for (Map.Entry<Class<?>, Class<? extends BaseComponentBuilder>> e : builderClasses.entrySet()) {
            try {
                config.add(e.getKey(), e.getValue().getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException ex) {
                android.util.Log.e("CustomComponentConfig", "can't create " + e.getValue(), ex);
            }
        }
        return config;
    }
}
