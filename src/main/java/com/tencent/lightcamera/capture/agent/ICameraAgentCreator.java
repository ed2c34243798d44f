package com.tencent.lightcamera.capture.agent;

import android.os.Handler;

import java.util.List;

/**
 * Makes camera agents of one type for LightCameraAgentFactory.
 */
public interface ICameraAgentCreator {
    ICameraAgent createAgent(Handler handler);

    boolean isCameraCanCreate();

    List<String> needCheckDevicePermission();
}
