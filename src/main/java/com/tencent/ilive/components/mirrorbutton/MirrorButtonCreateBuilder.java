/*
 * Builds the mirror button component: each build call returns a new MirrorButtonComponentImpl,
 * with no adapter or setup.
 */
package com.tencent.ilive.components.mirrorbutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.mirrorbuttoncomponent.MirrorButtonComponentImpl;

public class MirrorButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new MirrorButtonComponentImpl();
    }
}
