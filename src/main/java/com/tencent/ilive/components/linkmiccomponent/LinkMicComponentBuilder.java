/*
 * Creates a LinkMicComponentImpl and initialises it with an adapter that hands it the toast and
 * UI-customisation services from the live-level accessor. init runs before build returns, so the
 * caller receives a component that already holds its adapter.
 */
package com.tencent.ilive.components.linkmiccomponent;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.linkmiccomponent.LinkMicComponentImpl;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponent;
import com.tencent.ilive.linkmiccomponent_interface.LinkMicComponentAdapter;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

public class LinkMicComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        LinkMicComponent linkMicComponent = new LinkMicComponentImpl();
        // The adapter stores no references: each getter asks getLiveAccessor for the service at
        // the moment it is called.
        linkMicComponent.init(new LinkMicComponentAdapter() {
            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }

            @Override
            public UICustomServiceInterface getCustomUIConfigService() {
                return getLiveAccessor().getService(UICustomServiceInterface.class);
            }
        });
        return linkMicComponent;
    }
}
