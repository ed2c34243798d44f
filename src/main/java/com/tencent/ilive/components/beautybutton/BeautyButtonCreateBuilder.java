/*
 * Builds the beauty button component: each build call returns a new BeautyButtonComponentImpl,
 * with no adapter or setup.
 */
package com.tencent.ilive.components.beautybutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.beautybuttoncomponent.BeautyButtonComponentImpl;

public class BeautyButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new BeautyButtonComponentImpl();
    }
}
