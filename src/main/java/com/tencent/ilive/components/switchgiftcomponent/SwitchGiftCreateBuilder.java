/*
 * Component builder whose build returns a new SwitchGiftComponentImpl on every call, configuring
 * nothing on it.
 */
package com.tencent.ilive.components.switchgiftcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.switchgiftcomponent.SwitchGiftComponentImpl;

public class SwitchGiftCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new SwitchGiftComponentImpl();
    }
}
