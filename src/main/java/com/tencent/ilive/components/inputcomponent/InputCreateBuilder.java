/*
 * Builds the input component: each build call returns a new InputComponentImpl, with no adapter or
 * setup.
 */
package com.tencent.ilive.components.inputcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.inputcomponent.InputComponentImpl;

public class InputCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new InputComponentImpl();
    }
}
