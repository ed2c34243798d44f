/*
 * Builds the effect component: each build call returns a new EffectComponentImp, with no adapter
 * or setup.
 */
package com.tencent.ilive.components.effectcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.effectcomponent.EffectComponentImp;

public class EffectComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new EffectComponentImp();
    }
}
