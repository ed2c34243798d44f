/*
 * Builds the prepare page's upper-left component: each build call returns a new
 * PrepareUpperLeftComponentImpl, with no adapter or setup.
 */
package com.tencent.ilive.components.prepareupperleftcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.prepareupperleftcomponent.PrepareUpperLeftComponentImpl;

public class PrepareUpperLeftCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new PrepareUpperLeftComponentImpl();
    }
}
