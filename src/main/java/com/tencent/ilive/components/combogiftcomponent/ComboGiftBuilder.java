package com.tencent.ilive.components.combogiftcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.combogiftcomponent.ComboGiftComponentImpl;

public class ComboGiftBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new ComboGiftComponentImpl();
    }
}
