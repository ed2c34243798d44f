/*
 * Builds the magic button component: each build call returns a new MagicButtonComponentImpl, with
 * no adapter or setup.
 */
package com.tencent.ilive.components.magicbutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.magicbuttoncomponent.MagicButtonComponentImpl;

public class MagicButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new MagicButtonComponentImpl();
    }
}
