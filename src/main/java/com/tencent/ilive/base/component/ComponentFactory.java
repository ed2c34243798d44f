/*
 * Keeps one merged builder map for a page and a list of the UI components it has built. The
 * lifecycle owner and service accessors are read when build runs, not when getComponent runs, so
 * both must be set before the first build. destroy ends the tracked components in the order they
 * were built.
 */
package com.tencent.ilive.base.component;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the UI components of one page from its component config: getComponent(X.class).setRootView(v).build()
 * creates the component, gives it its root view and ties it to the page's lifecycle.
 */
public class ComponentFactory {
    /**
     * Filled only through addConfig. A later merge replaces the builder of an interface that is
     * already present.
     */
    private final ComponentConfig config = new ComponentConfig();
    /**
     * Only results that are UIBaseComponent land here. Any other object a builder returns gets no
     * onCreate, no lifecycle observer and no onDestroy.
     */
    private final List<UIBaseComponent> components = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private ServiceAccessor liveAccessor;
    private ServiceAccessor userAccessor;
    private ServiceAccessor roomAccessor;

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    public void setServiceAccessors(ServiceAccessor liveAccessor, ServiceAccessor userAccessor, ServiceAccessor roomAccessor) {
        this.liveAccessor = liveAccessor;
        this.userAccessor = userAccessor;
        this.roomAccessor = roomAccessor;
    }

    /**
     * The page's config, then the host's custom builders over it.
     */
    public void addConfig(ComponentConfig componentConfig, CustomComponentConfig customConfig) {
        // The page's config is merged first so that a host builder for the same interface, merged
        // next, wins.
        config.merge(componentConfig);
        if (customConfig != null) {
            config.merge(customConfig.getComponentConfig());
        }
    }

    public ComponentConfig getConfig() {
        return config;
    }

    public Creator getComponent(Class<?> componentInterface) {
        BaseComponentBuilder builder = config.get(componentInterface);
        if (builder == null) {
            // An unregistered interface fails at once rather than yielding a null component later.
            throw new IllegalStateException("no component builder for " + componentInterface.getName());
        }
        return new Creator(builder);
    }

    /**
     * Ends every component built here.
     */
    public void destroy() {
        // Components are removed from the lifecycle before onDestroy, so none gets a further
        // lifecycle callback while ending.
        for (UIBaseComponent component : components) {
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().removeObserver(component);
            }
            component.onDestroy();
        }
        components.clear();
    }

    public class Creator {
        private final BaseComponentBuilder builder;
        private View rootView;

        Creator(BaseComponentBuilder builder) {
            this.builder = builder;
        }

        public Creator setRootView(View rootView) {
            this.rootView = rootView;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T build() {
            // The same builder instance serves every Creator of its interface. Each build
            // therefore sets the accessors again, so the builder sees the factory's current ones.
            builder.setServiceAccessors(liveAccessor, userAccessor, roomAccessor);
            Object component = builder.build();
            if (component instanceof UIBaseComponent) {
                UIBaseComponent uiComponent = (UIBaseComponent) component;
                // onCreate runs before the component is added as an observer, so it has its root
                // view before any lifecycle callback reaches it.
                uiComponent.onCreate(rootView);
                if (lifecycleOwner != null) {
                    lifecycleOwner.getLifecycle().addObserver(uiComponent);
                }
                components.add(uiComponent);
            }
            // The cast is unchecked: a T that does not match the built object fails with
            // ClassCastException where the caller assigns the result.
            return (T) component;
        }
    }
}
