/*
 * Component builder whose build returns a fresh BarrageComponentImpl on every call.
 */
package com.tencent.ilive.components.barragecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.barragecomponent.BarrageComponentImpl;

public class BarrageCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new BarrageComponentImpl();
    }
}
