/*
 * checkOfflineFile finds the file under the app's files directory, reads it whole as UTF-8 text
 * and parses it as JSON. apply first parses every compatible entry and every scene into local
 * collections. Only then does it pass them to CameraCompatibleConfig and SceneStrategy. Because of
 * that order, a malformed entry makes the whole file fail before any setting changes.
 */
package com.tencent.lightcamera.offline;

import android.content.Context;

import com.tencent.lightcamera.capture.LightCamera;
import com.tencent.lightcamera.capture.camerastrategy.CameraCompatibleConfig;
import com.tencent.lightcamera.capture.camerastrategy.SceneStrategy;
import com.tencent.lightcamera.capture.defaultagent.camera2.Camera2Param;
import com.tencent.lightcamera.common.LightCameraLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads the camera's offline setting file, files/lightcamera/offline_setting.json, when there is
 * one: {"compatible": {KEY: [device models]}, "scenes": [{"name", "devices": [index],
 * "iso", "exposureTime", "focusDistance", "ev"}]}. A missing or broken file changes nothing.
 */
public class OfflineSettingManager {
    private static final String TAG = "OfflineSettingManager";
    public static final String FILE_NAME = "lightcamera/offline_setting.json";
    /**
     * Created eagerly and holds no state, so every caller shares the same stateless instance.
     */
    private static final OfflineSettingManager INSTANCE = new OfflineSettingManager();

    public static OfflineSettingManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only builds the path; it does not create the file or its lightcamera directory.
     */
    public static File getOfflineFile(Context context) {
        return new File(context.getFilesDir(), FILE_NAME);
    }

    /**
     * Returns whether a file was read and applied.
     */
    public boolean checkOfflineFile() {
        Context context = LightCamera.getContext();
        // With no context the files directory is unknown, so nothing is read.
        if (context == null) {
            return false;
        }
        File file = getOfflineFile(context);
        // isFile is false both for a missing path and for a directory.
        if (!file.isFile()) {
            return false;
        }
        try {
            // A JSONException from apply is caught here too, so a file that parses but has a bad
            // entry also returns false.
            apply(new JSONObject(read(file)));
            return true;
        } catch (IOException | JSONException e) {
            LightCameraLog.e(TAG, "offline setting unreadable: " + e.getMessage());
            return false;
        }
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file's length at this moment.
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            // A single read may return fewer bytes than asked, so the loop keeps reading until the
            // buffer is full or the stream ends.
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            // Decodes only the off bytes actually read, so a file that shrank while being read
            // does not leave trailing zero bytes in the text.
            return new String(data, 0, off, "UTF-8");
        }
    }

    private static void apply(JSONObject root) throws JSONException {
        // LinkedHashMap keeps the keys in file order, so setModels is later called in that order.
        Map<String, Set<String>> compatibleModels = new LinkedHashMap<String, Set<String>>();
        JSONObject compatible = root.optJSONObject("compatible");
        if (compatible != null) {
            Iterator<String> keys = compatible.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each value must be a JSON array of strings; anything else throws and rejects the
                // file.
                JSONArray models = compatible.getJSONArray(key);
                Set<String> set = new HashSet<String>();
                for (int i = 0; i < models.length(); i++) {
                    // Models are stored in upper case, e.g. "abc-1" becomes "ABC-1".
                    set.add(models.getString(i).toUpperCase());
                }
                compatibleModels.put(key, set);
            }
        }
        List<String> names = new ArrayList<String>();
        List<List<Integer>> sceneDevices = new ArrayList<List<Integer>>();
        List<Camera2Param> params = new ArrayList<Camera2Param>();
        JSONArray scenes = root.optJSONArray("scenes");
        // A file with no "scenes" array adds no scenes but still applies "compatible".
        for (int i = 0; scenes != null && i < scenes.length(); i++) {
            JSONObject scene = scenes.getJSONObject(i);
            Camera2Param param = new Camera2Param();
            // Each of the four settings is optional. One that is absent is left unset on the
            // Camera2Param.
            if (scene.has("iso")) {
                param.setISOValue(scene.getInt("iso"));
            }
            if (scene.has("exposureTime")) {
                param.setExposureTime(scene.getLong("exposureTime"));
            }
            if (scene.has("focusDistance")) {
                // The JSON number is read as a double and narrowed to float.
                param.setFocusDistance((float) scene.getDouble("focusDistance"));
            }
            if (scene.has("ev")) {
                param.setEVValue((float) scene.getDouble("ev"));
            }
            List<Integer> devices = new ArrayList<Integer>();
            // "devices" and "name" are required; a scene missing either throws and rejects the
            // whole file.
            JSONArray indexes = scene.getJSONArray("devices");
            for (int j = 0; j < indexes.length(); j++) {
                devices.add(indexes.getInt(j));
            }
            // The three lists are kept in step, so index i in each describes the same scene.
            names.add(scene.getString("name"));
            sceneDevices.add(devices);
            params.add(param);
        }
        // Global settings change only from here on, after every entry has parsed.
        for (Map.Entry<String, Set<String>> entry : compatibleModels.entrySet()) {
            CameraCompatibleConfig.setModels(entry.getKey(), entry.getValue());
        }
        for (int i = 0; i < names.size(); i++) {
            SceneStrategy.getInstance().putScene(names.get(i), sceneDevices.get(i), params.get(i));
        }
    }
}
