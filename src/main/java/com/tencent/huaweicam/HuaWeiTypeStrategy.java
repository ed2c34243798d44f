/*
 * Picks the camera type for a strategy: the CameraKit-backed agent key if the factory supports it,
 * otherwise camera2 when supported, otherwise camera1.
 */
package com.tencent.huaweicam;

import com.tencent.lightcamera.capture.LightCameraAgentFactory;
import com.tencent.lightcamera.capture.camerastrategy.CameraTypeStrategy;
import com.tencent.lightcamera.capture.defaultagent.ANDCameraVer;

public class HuaWeiTypeStrategy extends CameraTypeStrategy
{

    /**
     * Runs when the class initializes, before any constructor, so the agent is registered before
     * the constructor asks whether its key is supported.
     */
    static
    {
        LightCameraAgentFactory.getInstance()
                .registerCameraAgent("HUAWEI_CAMERA", new HuaweiCreator());
    }

    public HuaWeiTypeStrategy()
    {
        super(LightCameraAgentFactory.getInstance()
                .isSupportCameraType("HUAWEI_CAMERA") ? "HUAWEI_CAMERA" : getDefaultType());
    }

    /**
     * 支持camera2时返回camera2，否则返回camera1
     */
    private static String getDefaultType()
    {
        if (LightCameraAgentFactory.getInstance().isSupportCameraType(ANDCameraVer.CAMERA2.value))
        {
            return ANDCameraVer.CAMERA2.value;
        }
        return ANDCameraVer.CAMERA1.value;
    }
}
