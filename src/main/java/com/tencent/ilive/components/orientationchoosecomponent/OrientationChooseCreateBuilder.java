/*
 * Supplies a new orientation-choose component from build(), with no adapter or service setup
 * before returning it.
 */
package com.tencent.ilive.components.orientationchoosecomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.tmgp.orientationchoosecomponent.OrientationChooseComponentImpl;

/**
 * create builder
 */

public class OrientationChooseCreateBuilder  extends BaseComponentBuilder {
    @Override
    public Object build() {
        return new OrientationChooseComponentImpl();
    }
}
