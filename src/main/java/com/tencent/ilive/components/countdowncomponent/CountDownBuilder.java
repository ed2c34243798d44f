/*
 * Creates the countdown component and initialises it with an adapter whose only job is to supply a
 * logger.
 */
package com.tencent.ilive.components.countdowncomponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.countdowncomponent.CountDownComponentImpl;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponent;
import com.tencent.ilive.uicomponent.countdowncomponent_interface.CountDownComponentAdapter;

/** Builds the anchor room's three-two-one countdown with the live SDK's logger. */
public class CountDownBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        CountDownComponent component = new CountDownComponentImpl();
        component.init(new CountDownComponentAdapter() {
            @Override
            public LogInterface getLogger() {
                // Looked up through the live accessor each time it is asked for; the adapter keeps
                // no reference of its own.
                return getLiveAccessor().getService(LogInterface.class);
            }
        });
        return component;
    }
}
