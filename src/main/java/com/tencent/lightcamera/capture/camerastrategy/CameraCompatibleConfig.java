package com.tencent.lightcamera.capture.camerastrategy;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Device models known to need a camera work-around, by key. The lists come from the offline
 * setting file (OfflineSettingManager).
 */
public class CameraCompatibleConfig {

    public static final class KEY {
        public static final String KEY_NEED_FORBID_CAMERA2 = "KEY_NEED_FORBID_CAMERA2";

        private KEY() {
        }
    }

    private static final Map<String, Set<String>> sModels = new HashMap<String, Set<String>>();

    public static synchronized void setModels(String key, Set<String> models) {
        sModels.put(key, new HashSet<String>(models));
    }

    public static synchronized boolean contains(String key, String model) {
        Set<String> models = sModels.get(key);
        return models != null && model != null && models.contains(model.toUpperCase());
    }
}
