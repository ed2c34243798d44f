/*
 * Camera type strategy whose type is fixed when it is constructed: camera2 when the agent factory
 * reports support for it, otherwise camera1. Camerax is never chosen.
 */
package com.tencent.lightcamera.capture.defaultagent;

import com.tencent.lightcamera.capture.LightCameraAgentFactory;
import com.tencent.lightcamera.capture.camerastrategy.CameraTypeStrategy;

public class DefaultCameraStrategy extends CameraTypeStrategy {

    public DefaultCameraStrategy() {
        super(LightCameraAgentFactory.getInstance().isSupportCameraType(ANDCameraVer.CAMERA2.value) ? ANDCameraVer.CAMERA2.value : ANDCameraVer.CAMERA1.value);
    }
}
