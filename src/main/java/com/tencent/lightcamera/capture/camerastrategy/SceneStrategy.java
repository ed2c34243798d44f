/*
 * Holds a single registry of named scenes. putScene stores each scene's Camera2Param together with
 * the device indexes that offer it, and the getters look them up. Re-putting a name replaces both
 * its entries but keeps the name's original position in insertion order. All access is
 * synchronized on the instance.
 */
package com.tencent.lightcamera.capture.camerastrategy;

import com.tencent.lightcamera.capture.defaultagent.camera2.Camera2Param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Named capture scenes (a preset Camera2Param each) and the camera devices that offer them. The
 * scenes come from the offline setting file (OfflineSettingManager).
 */
public class SceneStrategy {
    private static final SceneStrategy INSTANCE = new SceneStrategy();

    private final Map<String, Camera2Param> mParams = new LinkedHashMap<String, Camera2Param>();
    private final Map<String, List<Integer>> mDevices = new LinkedHashMap<String, List<Integer>>();

    public static SceneStrategy getInstance() {
        return INSTANCE;
    }

    public synchronized void putScene(String name, List<Integer> deviceIndexes, Camera2Param param) {
        mParams.put(name, param);
        // The index list is copied, so later changes to the caller's list do not alter which
        // devices offer the scene.
        mDevices.put(name, new ArrayList<Integer>(deviceIndexes));
    }

    /**
     * Names come back in insertion order. The result is empty when no scene lists this device
     * index.
     */
    public synchronized List<String> getSceneNames(int deviceIndex) {
        List<String> names = new ArrayList<String>();
        for (Map.Entry<String, List<Integer>> entry : mDevices.entrySet()) {
            if (entry.getValue().contains(deviceIndex)) {
                names.add(entry.getKey());
            }
        }
        return names;
    }

    public synchronized Camera2Param getParamBySceneName(String name) {
        // Null for a null or unknown name.
        return name == null ? null : mParams.get(name);
    }
}
