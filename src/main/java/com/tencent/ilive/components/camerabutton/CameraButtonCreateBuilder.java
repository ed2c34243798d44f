/*
 * Builds the camera button component: each build call returns a new CameraButtonComponentImpl,
 * with no adapter or setup.
 */
package com.tencent.ilive.components.camerabutton;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.camerabuttoncomponent.CameraButtonComponentImpl;

public class CameraButtonCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        return new CameraButtonComponentImpl();
    }
}
