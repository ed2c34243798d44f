package com.tencent.ilive.components.supervisionmenucomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.supervisionmenucomponent.SupervisionMenuComponentImpl;

/** Builds the supervision menu over SupervisionMenuAdapterImpl (the page's live and user services). */
public class SupervisionMenuBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        SupervisionMenuComponentImpl component = new SupervisionMenuComponentImpl();
        component.init(new SupervisionMenuAdapterImpl(this));
        return component;
    }
}
