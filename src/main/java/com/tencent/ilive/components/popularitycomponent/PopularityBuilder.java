/*
 * Builds the popularity component: each build call returns a new PopularityComponentImpl, with no
 * adapter or setup.
 */
package com.tencent.ilive.components.popularitycomponent;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.popularitycomponent.PopularityComponentImpl;

public class PopularityBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new PopularityComponentImpl();
    }
}
