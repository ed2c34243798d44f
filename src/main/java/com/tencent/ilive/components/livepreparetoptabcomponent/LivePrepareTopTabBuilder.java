/*
 * Creates the prepare page tab component and initialises it with an adapter that exposes the live
 * accessor's UI customisation service.
 */
package com.tencent.ilive.components.livepreparetoptabcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;
import com.tencent.tmgp.livepreparetoptabcomponent.LivePrepareTopTabComponentImpl;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponent;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTypeTabComponentAdapter;

/** Builds the prepare page's phone / screen-capture tab bar; the host's UI customisations decide whether it shows. */
public class LivePrepareTopTabBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        LivePrepareTypeTabComponent component = new LivePrepareTopTabComponentImpl();
        // init runs before the component is returned, so any caller of build gets a component
        // whose adapter is already set.
        component.init(new LivePrepareTypeTabComponentAdapter() {
            @Override
            public UICustomServiceInterface getUICustomServiceInterface() {
                // Looked up on each call rather than stored.
                return getLiveAccessor().getService(UICustomServiceInterface.class);
            }
        });
        return component;
    }
}
