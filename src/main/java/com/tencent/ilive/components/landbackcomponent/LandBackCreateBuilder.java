/*
 * Creates a LandBackComponentImpl and initialises it with an anonymous LandBackComponentAdapter
 * that overrides nothing.
 */
package com.tencent.ilive.components.landbackcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.landbackcomponent.LandBackComponentImpl;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponent;
import com.tencent.ilive.landbackcomponent_interface.LandBackComponentAdapter;

/** Builds the landscape room's back button. */
public class LandBackCreateBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        LandBackComponent component = new LandBackComponentImpl();
        // init still receives a real adapter instance, though it adds no behaviour of its own.
        component.init(new LandBackComponentAdapter() {
        });
        return component;
    }
}
