/*
 * Builds the orientation button component: each build call returns a new
 * OrientationButtonComponentImpl, with no adapter or further setup.
 */
package com.tencent.ilive.components.orientationbutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.orientationbuttoncomponent.OrientationButtonComponentImpl;

public class OrientationButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new OrientationButtonComponentImpl();
    }
}
