/*
 * Builds the magic component: each build call returns a new MagicComponentImpl constructed with a
 * null argument and no adapter.
 */
package com.tencent.ilive.components.effectcomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.effectcomponent.magic.MagicComponentImpl;

public class MagicComponentBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new MagicComponentImpl(null);
    }
}
