/*
 * Component builder whose build returns a fresh, unconfigured BackButtonComponentImpl on every
 * call.
 */
package com.tencent.ilive.components.backbutton;

import com.tencent.ilive.backbuttoncomponent.BackButtonComponentImpl;
import com.tencent.ilive.base.component.BaseComponentBuilder;

public class BackButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new BackButtonComponentImpl();
    }
}
