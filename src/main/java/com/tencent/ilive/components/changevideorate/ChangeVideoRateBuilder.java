/*
 * Supplies the change-video-rate component as a bare instance, with no adapter or init step,
 * unlike the other builders.
 */
package com.tencent.ilive.components.changevideorate;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.changevideoratecomponent.ChangeVideoRateComponentImpl;

public class ChangeVideoRateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new ChangeVideoRateComponentImpl();
    }
}
