/*
 * Builds the e-commerce component: each build call returns a new ECommerceComponentImpl, with no
 * adapter or setup.
 */
package com.tencent.ilive.components.ecommercecomonent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.ecommercecomponent.ECommerceComponentImpl;

public class ECommerceBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new ECommerceComponentImpl();
    }
}
