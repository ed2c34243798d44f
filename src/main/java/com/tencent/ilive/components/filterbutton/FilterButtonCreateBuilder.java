/*
 * Builds the filter button component: each build call returns a new FilterButtonComponentImpl,
 * with no adapter or setup.
 */
package com.tencent.ilive.components.filterbutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.filterbuttoncomponent.FilterButtonComponentImpl;

public class FilterButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new FilterButtonComponentImpl();
    }
}
