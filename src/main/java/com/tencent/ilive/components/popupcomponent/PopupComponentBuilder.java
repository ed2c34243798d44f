/*
 * Creates the popup component and initialises it with an empty PopupComponentAdapter before
 * returning it.
 */
package com.tencent.ilive.components.popupcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.popupcomponent.PopupComponentImpl;
import com.tencent.ilive.popupcomponent_interface.PopupComponent;
import com.tencent.ilive.popupcomponent_interface.PopupComponentAdapter;

public class PopupComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        PopupComponent component = new PopupComponentImpl();
        // The anonymous adapter overrides nothing, so the component gets an adapter instance with
        // no custom behaviour.
        component.init(new PopupComponentAdapter() {
        });
        return component;
    }
}
