/*
 * Builds a Camera1Agent on the given handler, lists the CAMERA and WRITE_EXTERNAL_STORAGE
 * permissions to check first, and always reports that the agent can be created.
 */
package com.tencent.lightcamera.capture.defaultagent.camera1;

import android.Manifest;
import android.os.Handler;

import com.tencent.lightcamera.capture.agent.ICameraAgent;
import com.tencent.lightcamera.capture.agent.ICameraAgentCreator;

import java.util.ArrayList;
import java.util.List;

public class Camera1Creator implements ICameraAgentCreator {
    @Override
    public ICameraAgent createAgent(Handler handler) {
        return new Camera1Agent(handler);
    }

    @Override
    public List<String> needCheckDevicePermission() {
        // A new list is built on each call, so a caller may change it freely.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return permissions;
    }

    @Override
    public boolean isCameraCanCreate() {
        return true;
    }
}
