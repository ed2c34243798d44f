/*
 * Builds the float window component: each build call returns a new FloatWindowComponentImpl, with
 * no adapter or further setup.
 */
package com.tencent.ilive.components.floatwindowcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.floatwindowcomponent.FloatWindowComponentImpl;

public class FloatWindowBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new FloatWindowComponentImpl();
    }
}
