/*
 * Builds the luxury gift component: each build call returns a new LuxuryGiftComponentImpl, with no
 * adapter or further setup.
 */
package com.tencent.ilive.components.luxurygiftcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.luxurygiftcomponent.LuxuryGiftComponentImpl;

public class LuxuryGiftCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new LuxuryGiftComponentImpl();
    }
}
