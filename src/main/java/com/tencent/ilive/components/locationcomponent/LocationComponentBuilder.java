/*
 * Creates the location component and initialises it with an adapter whose only service is a
 * logger.
 */
package com.tencent.ilive.components.locationcomponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.locationcomponent.LocationComponentImpl;
import com.tencent.ilive.locationcomponent_interface.LocationComponentAdapter;

public class LocationComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        LocationComponentImpl component = new LocationComponentImpl();
        component.init(new LocationComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                // Fetched from the live accessor on each call rather than kept, so the adapter
                // holds no reference.
                return getLiveAccessor().getService(LogInterface.class);
            }
        });
        return component;
    }
}
