package com.tencent.ilive.components.supervisionmenucomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.supervisionmenucomponent.SupervisionMenuComponentImpl;

public class SupervisionMenuBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new SupervisionMenuComponentImpl();
    }
}
