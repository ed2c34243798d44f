/*
 * Each build call creates and returns a new PendantControllerComponentImpl, and no adapter or init
 * call is applied to it here.
 */
package com.tencent.ilive.components.pendantcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.pendantcontrollercomponent.PendantControllerComponentImpl;

public class PendantControllerComponentBuilder extends BaseComponentBuilder {
    @Override
    public Object build() {
        PendantControllerComponentImpl pendantControllerComponent = new PendantControllerComponentImpl();
        return pendantControllerComponent;
    }
}
